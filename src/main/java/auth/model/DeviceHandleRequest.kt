/*
 * Carries only a non-null client id for requesting a device handle.
 */
package auth.model

data class DeviceHandleRequest(val clientId:String)
