package unnamed;

/**
 * Stand-in for the AMap 3D map SDK's cross overlay attributes (a renderer with native code): a type only.
 */
public class OverlayAttribute {
}
