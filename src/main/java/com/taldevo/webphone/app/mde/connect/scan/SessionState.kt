/*
 * Lists the phases of a scan session; only SessionStateWithIds carries data.
 */
package com.taldevo.webphone.app.mde.connect.scan

sealed class SessionState {
  object SessionStateIdle : SessionState()

  object SessionStateScanning : SessionState()

  object SessionStateConfirming : SessionState()

  class SessionStateWithIds(val sessionId: String?, val role: String?) : SessionState()

  object SessionStateConnected : SessionState()

  object SessionStateFailed : SessionState()

  /**
   * Prints the simple class name, plus ids for SessionStateWithIds; for example,
   * SessionStateWithIds("abc", null) gives "SessionStateWithIds, sid: abc, role: null".
   */
  override fun toString(): String {
    var suffix = ""
    if (this is SessionStateWithIds) {
      suffix = ", sid: $sessionId, role: $role"
    }
    return "${this::class.java.simpleName}$suffix"
  }
}
