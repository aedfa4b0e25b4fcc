package installsource

/**
 * Names the stores an installer package belongs to.
 */
class InstallSourcePackageReader {
    fun isGoogle(installerPackage: String): Boolean = installerPackage == GOOGLE_PLAY_PACKAGE

    fun isXiaomi(installerPackage: String): Boolean = installerPackage.contains(XIAOMI, ignoreCase = true)

    companion object {
        private const val GOOGLE_PLAY_PACKAGE = "com.android.vending"
        private const val XIAOMI = "xiaomi"
    }
}
