/*
 * Builds two animators that grow a view's X and Y scale together, from a start value (0.5 by
 * default, half size) up to 1, full size.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Scale-in animation
 */
public class ScaleInAnimation implements BaseAnimation {
    private static final float DEFAULT_START_SCALE = 0.5F;
    /**
     * The same start value is used for both axes, so the view keeps its proportions as it grows.
     */
    private final float startScale;

    public ScaleInAnimation() {
        this(DEFAULT_START_SCALE);
    }

    public ScaleInAnimation(float startScale) {
        this.startScale = startScale;
    }

    @Override
    public Animator[] createAnimators(View view) {
        return new ObjectAnimator[] {
                ObjectAnimator.ofFloat(view, "scaleX", startScale, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", startScale, 1f)
        };
    }
}
