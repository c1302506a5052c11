/*
 * Groups several map animations under one AnimationSetAnimator. Duration and interpolator go to
 * that group animator, animations are added to it one at a time, and play starts the whole group.
 */
package unnamed;

import android.view.animation.Interpolator;

public class AnimationSet extends MapAnimation {
    public AnimationSet(boolean shareInterpolator)
    {
        this.animator = new AnimationSetAnimator(shareInterpolator);
    }

    @Override
    public void setDuration(long duration) {
        this.animator.setDuration(duration);
    }

    @Override
    public void setInterpolator(Interpolator interpolator)
    {
        this.animator.setInterpolator(interpolator);
    }

    public void addAnimation(MapAnimation animation)
    {
        ((AnimationSetAnimator) this.animator).addAnimation(animation);
    }

    public void play()
    {
        ((AnimationSetAnimator) animator).startAnimation();
    }

}
