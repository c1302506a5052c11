/*
 * Compile-time build constants: the debug flag is off, the build type is release, and the package
 * name, version code and version name are fixed here.
 */
package unnamed;

public final class AppConfig {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String PACKAGE_NAME = "com.obraren.sceneadsdk";
    public static final int VERSION_CODE = 603;
    public static final String VERSION_NAME = "2.0.3.20";
}
