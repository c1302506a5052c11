/*
 * Animates toward a given map center by wrapping a CenterAnimator and passing duration and
 * interpolator straight to it.
 */
package unnamed;

import android.view.animation.Interpolator;

import com.amap.api.maps.model.LatLng;

public class CenterAnimation extends MapAnimation
{
  public CenterAnimation(LatLng center)
  {
    animator = new CenterAnimator(center);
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
