package unnamed;

/**
 * Stand-in for the AMap 3D map SDK's particle rotation over life.
 */
public abstract class ParticleModifier extends NativeObject {
    protected int mode;

    public void createNative() {
    }

    public abstract float getRotationRate();
}
