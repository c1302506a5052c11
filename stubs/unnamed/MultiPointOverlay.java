package unnamed;

/**
 * Stand-in for the AMap 3D map SDK's multi-point overlay (a renderer with native code): a type only.
 */
public class MultiPointOverlay {
}
