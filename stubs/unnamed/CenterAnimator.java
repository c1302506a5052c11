package unnamed;

import com.amap.api.maps.model.LatLng;

/**
 * Stand-in for the AMap 3D map SDK's emerge animation (the renderer steps it): it keeps its target values.
 */
public class CenterAnimator extends AnimatorCore {
    private final LatLng center;

    public CenterAnimator(LatLng center) {
        this.center = center;
    }
}
