/*
 * Animates scale, translation and rotation through a TransformAnimator, passing duration and
 * interpolator straight to it.
 */
package unnamed;

import android.view.animation.Interpolator;

public class TransformAnimation extends MapAnimation
{
  public TransformAnimation(float sx, float sy, float tx, float ty, float r)
  {
    animator = new TransformAnimator(sx, sy, tx, ty, r);
  }

  /**
   * fromScale and toScale fill the first two animator slots, named sx and sy in the other
   * constructor, and tx, ty and r are set to 0.
   */
  public TransformAnimation(float fromScale, float toScale)
  {
    animator = new TransformAnimator(fromScale, toScale, 0.0F, 0.0F, 0.0F);
  }

  @Override
  public void setDuration(long duration)
  {
    animator.setDuration(duration);
  }

  @Override
  public void setInterpolator(Interpolator interpolator)
  {
    animator.setInterpolator(interpolator);
  }
}
