package unnamed;

import android.animation.Animator;
import android.view.View;

/**
 * If you want to custom animation class, your animation class must implement this interface.
 */
public interface BaseAnimation {
    /**
     * Returns the animators to apply to the given view. There may be more than one.
     */
    Animator[] createAnimators(View view);
}
