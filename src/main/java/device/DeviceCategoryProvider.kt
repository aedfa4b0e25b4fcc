package device

/** Tells which layout family the device belongs to. */
interface DeviceCategoryProvider {
    /** True on tablets: devices whose smallest screen width is at least 600dp. */
    fun isTablet(): Boolean
}
