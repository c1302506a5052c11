/*
 * Particle size curve defined by a start, middle and end size, which the constructor stores before
 * handing them to the native curve builder.
 */
package unnamed;

import com.autonavi.base.amap.mapcore.AMapNativeParticleSystem;
import com.autonavi.base.amap.mapcore.jbinding.JBinding2cClass;
import com.autonavi.base.amap.mapcore.jbinding.JBinding2cType;

@JBinding2cClass(JBinding2cType.INCLUDE)
public class CurveSizeOverLife extends ParticleSizeCurve
{
  private float startSize;
  private float midSize;
  private float endSize;

  public CurveSizeOverLife(float start, float mid, float end)
  {
    startSize = start;
    midSize = mid;
    endSize = end;
    mode = 0;
    createNative();
  }

  @Override
  public void createNative()
  {
    // If the native call throws, nativeInstance is not assigned and the error is dropped.
    try {
      nativeInstance = AMapNativeParticleSystem.nativeCreateCurveSizeOverLife(startSize, midSize, endSize);
    } catch (Throwable e) {
    }
  }

  /**
   * Each evaluate method returns 0 for any input; the stored sizes reach only the native call.
   */
  @Override
  public float evaluateX(float i)
  {
    return 0.0F;
  }

  @Override
  public float evaluateY(float i)
  {
    return 0.0F;
  }

  @Override
  public float evaluateZ(float i)
  {
    return 0.0F;
  }
}
