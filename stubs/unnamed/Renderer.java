package unnamed;

/**
 * Stand-in for the AMap 3D map SDK's custom renderer (a renderer with native code): a type only.
 */
public interface Renderer {
}
