/*
 * Holds the DeviceHandleResponse codes as non-nullable strings, without JSON key annotations.
 */
package auth.model

data class NonNullDeviceHandleResponse(val userCode:String, val deviceCode:String)
