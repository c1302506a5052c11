package unnamed;

/**
 * Stand-in for the AMap 3D map SDK's base of objects backed by a native instance.
 */
public abstract class NativeObject {
    protected long nativeInstance;
}
