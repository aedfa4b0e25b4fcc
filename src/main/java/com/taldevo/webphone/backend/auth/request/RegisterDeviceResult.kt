/*
 * Registration outcome: plain success, or the signal exception together with its status code.
 */
package com.taldevo.webphone.backend.auth.request

import com.taldevo.signal.SignalException

sealed class RegisterDeviceResult {
    data object Success : RegisterDeviceResult()
    data class Failure(val error: SignalException, val statusCode: Int) : RegisterDeviceResult()
}
