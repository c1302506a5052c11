/*
 * Particle modifier with a fixed rotation rate; the constructor stores the rate and mode before
 * createNative builds the native counterpart from them.
 */
package unnamed;

import com.autonavi.base.amap.mapcore.AMapNativeParticleSystem;
import com.autonavi.base.amap.mapcore.jbinding.JBinding2cClass;
import com.autonavi.base.amap.mapcore.jbinding.JBinding2cType;

@JBinding2cClass(JBinding2cType.INCLUDE)
public class ConstantRotation extends ParticleModifier
{
  private float rotationRate = 0.0F;

  public ConstantRotation(float rate)
  {
    rotationRate = rate;
    mode = 0;
    createNative();
  }

  @Override
  public void createNative()
  {
    // If the native call throws, nothing is assigned and the error is dropped.
    try {
      nativeInstance = AMapNativeParticleSystem.nativeCreateConstantRotationOverLife(rotationRate);
    } catch (Throwable e) {
    }
  }

  @Override
  public float getRotationRate() {
    return rotationRate;
  }
}
