package unnamed;

/**
 * Stand-in for the AMap 3D map SDK's particle size over life.
 */
public abstract class ParticleSizeCurve extends NativeObject {
    protected int mode;

    public void createNative() {
    }

    public abstract float evaluateX(float time);

    public abstract float evaluateY(float time);

    public abstract float evaluateZ(float time);
}
