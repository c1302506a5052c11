/*
 * Base for particle color sources backed by a native object: subclasses supply the color array,
 * and finalization releases the native handle.
 */
package unnamed;

import com.autonavi.base.amap.mapcore.AMapNativeParticleSystem;
import com.autonavi.base.amap.mapcore.jbinding.JBinding2cClass;
import com.autonavi.base.amap.mapcore.jbinding.JBinding2cFieldOrMethod;
import com.autonavi.base.amap.mapcore.jbinding.JBinding2cType;

@JBinding2cClass(JBinding2cType.INCLUDE)
public abstract class ColorGenerator extends NativeObject
{

  @JBinding2cFieldOrMethod(JBinding2cType.EXCLUDE)
  protected final int typeId;

  @JBinding2cFieldOrMethod(JBinding2cType.EXCLUDE)
  protected final int flags;
  protected int mode;

  public abstract float[] getColors();

  public ColorGenerator() {
    typeId = -1;
    flags = 0;
    mode = -1;
  }

  @Override
  protected void finalize() throws Throwable {
    super.finalize();
    // A handle of 0 means there is no native object to release; resetting it to 0 after release
    // stops a later pass from releasing it again.
    if (nativeInstance != 0L) {
      AMapNativeParticleSystem.nativeReleaseColorGenerate(nativeInstance);
      nativeInstance = 0L;
    }
  }
}
