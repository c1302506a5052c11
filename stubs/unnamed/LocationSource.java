package unnamed;

/**
 * Stand-in for the AMap 3D map SDK's location source (a renderer with native code): a type only.
 */
public interface LocationSource {
}
