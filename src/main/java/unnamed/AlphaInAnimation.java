/*
 * Builds one fade animator for a view, taking its alpha from a start value (0 by default, fully
 * transparent) up to 1, fully opaque.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Fade-in animation
 */
public class AlphaInAnimation implements BaseAnimation {
    private static final float DEFAULT_START_ALPHA = 0F;
    /**
     * The end alpha is fixed at 1, so only the start value can be chosen.
     */
    private final float startAlpha;

    public AlphaInAnimation() {
        this(DEFAULT_START_ALPHA);
    }

    public AlphaInAnimation(float startAlpha) {
        this.startAlpha = startAlpha;
    }

    @Override
    public Animator[] createAnimators(View view) {
        return new Animator[] {
                ObjectAnimator.ofFloat(view, "alpha", startAlpha, 1f)
        };
    }
}
