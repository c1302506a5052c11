/*
 * Controls one overlay fed with raw data. It sets two CrossVectorOverlay listeners, visibility,
 * attributes and image mode, handles removal, and passes raw bytes through setData, which returns
 * an int.
 */
package unnamed;

import unnamed.CrossVectorOverlay.CrossVectorUpdateListener;
import unnamed.CrossVectorOverlay.GenerateCrossImageListener;

public interface OverlayHandle {
    void setGenerateCrossImageListener(GenerateCrossImageListener listener);

    void setOnCrossVectorUpdateListener(CrossVectorUpdateListener listener);

    void setVisible(boolean visible);

    void setAttribute(OverlayAttribute overlayAttribute);

    int setData(byte[] data);

    void setImageMode(boolean imageMode);

    void remove();
}
