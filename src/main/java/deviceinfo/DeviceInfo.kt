package deviceinfo

/** Identity of the phone: maker, model and Android version. */
data class DeviceInfo(
    val manufacturer: String,
    val model: String,
    val osVersion: String,
    val sdkVersion: Int,
)
