/*
 * Animates radius and stroke width between given start and end values through a RectAnimator, and
 * sets itself playing on construction, so its animator starts flagged as started and running.
 */
package unnamed;

import android.view.animation.Interpolator;

public class RectAnimation extends MapAnimation {
    public RectAnimation(float fromRadius, float toRadius, float fromStrokeWidth, float toStrokeWidth) {
        this.animator = new RectAnimator(fromRadius, toRadius, fromStrokeWidth, toStrokeWidth);
        setState(STATE_PLAYING);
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
