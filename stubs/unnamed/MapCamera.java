package unnamed;

/**
 * Stand-in for the AMap 3D map SDK's map camera (a renderer with native code): a type only.
 */
public class MapCamera {
}
