package unnamed;

import com.amap.api.maps.model.LatLng;

/**
 * Stand-in for the AMap 3D map SDK's move animation (the renderer steps it): it keeps its target values.
 */
public class PositionAnimator extends AnimatorCore {
    private final LatLng target;

    public PositionAnimator(LatLng target) {
        this.target = target;
    }
}
