/*
 * Compile-time constants for this library build: a debug flag, the package name, the build type,
 * and the version code and name.
 */
package ad.wrap;

public final class AdConfig {
    public static final boolean IS_DEBUG = false;
    public static final String LIBRARY_PACKAGE = "com.ad.adwraplib";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
