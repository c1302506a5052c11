package unnamed;

/**
 * Stand-in for the AMap 3D map SDK's multi-point listener (a renderer with native code): a type only.
 */
public interface MultiPointListener {
}
