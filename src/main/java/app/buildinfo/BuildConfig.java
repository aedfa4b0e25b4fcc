package app.buildinfo;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.mixpanel.android";
    public static final String BUILD_TYPE = "release";
    public static final String VERSION_NAME = "7.3.1";
}
