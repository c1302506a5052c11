package unnamed;

/**
 * Stand-in for the AMap 3D map SDK's screen location (a renderer with native code): a type only.
 */
public class ScreenLocation {
}
