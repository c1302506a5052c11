/*
 * Animates a pair of float values toward x and y through a FloatPairAnimator, forwarding duration
 * and interpolator to it.
 */
package unnamed;

import android.view.animation.Interpolator;

public class FloatPairAnimation extends MapAnimation {
    public FloatPairAnimation(float x, float y) {
        this.animator = new FloatPairAnimator(x, y);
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
