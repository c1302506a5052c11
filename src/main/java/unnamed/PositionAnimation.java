/*
 * Animates toward a target position given as a LatLng by wrapping a PositionAnimator; duration and
 * interpolator go straight to that animator.
 */
package unnamed;

import android.view.animation.Interpolator;

import com.amap.api.maps.model.LatLng;

public class PositionAnimation extends MapAnimation {
    public PositionAnimation(LatLng center) {
        animator = new PositionAnimator(center);
    }

    @Override
    public void setDuration(long duration) {
        this.animator.setDuration(duration);
    }

    @Override
    public void setInterpolator(Interpolator interpolator) {
        this.animator.setInterpolator(interpolator);
    }
}
