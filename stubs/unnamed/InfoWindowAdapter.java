package unnamed;

/**
 * Stand-in for the AMap 3D map SDK's info window adapter (a renderer with native code): a type only.
 */
public interface InfoWindowAdapter {
}
