package unnamed;

/**
 * Stand-in for the AMap 3D map SDK's overlay point id (a renderer with native code): a type only.
 */
public class PointId {
}
