/*
 * Declares the operations on a map item that has a title, snippet, text and position, plus a set
 * of info properties (scale, tag, place, color, alpha, visibility, title, snippet, animation) that
 * can be written, read back and refreshed.
 */
package unnamed;

import com.amap.api.maps.model.LatLng;
import com.autonavi.amap.mapcore.IPoint;

public interface ArcDelegate {
    String getTitle();

    String getSnippet();

    void setInfoScale(float scale);

    void setInfoTag(Object tag);

    void setInfoLatLng(LatLng latLng);

    void setInfoColor(int color);

    void setInfoAlpha(float alpha);

    /**
     * The info can also be placed by a map-core IPoint instead of a LatLng.
     */
    void setInfoPoint(IPoint point);

    void setInfoVisible(boolean visible);

    void setInfoTitle(String title);

    void setInfoSnippet(String snippet);

    void setInfoOverlay(MapAnimation animation);

    boolean isInfoShown();

    boolean isInfoClickable();

    Object getInfoTag();

    boolean isInfoEnabled();

    float getInfoAlpha();

    /**
     * Removes the item itself, not just its info.
     */
    void remove();

    LatLng getPosition();

    String getText();

    void refreshInfo();
}
