package unnamed;

/**
 * Stand-in for the AMap 3D map SDK's navigation arrow (a renderer with native code): a type only.
 */
public class NavigateArrow {
}
