/*
 * Lists the closed set of authorization failures, each a singleton data object with a fixed
 * readable message. Because the class is sealed, a when over it can cover every case without an
 * else branch.
 */
package auth.model

/**
 * Each subtype passes one constant message, so message text alone identifies the case; comparing
 * the objects themselves is equivalent.
 */
sealed class AuthorizationError(val message:String) {
    data object GeneralError:AuthorizationError("error")
    data object ClockNotMatching:AuthorizationError("clock error")
    data object AuthorizationFailed:AuthorizationError("failed to authorize")
    data object NetworkError:AuthorizationError("network error")
    data object InvalidResponse:AuthorizationError("invalid response")
    data object UnexpectedAccount:AuthorizationError("unexpected account")
    data object NoDeviceAuthPoint:AuthorizationError("authorization service no device auth endpoint")
    data object NoDiscoveryDoc:AuthorizationError("authorization service no discovery doc")
    data object NoTokenEndPoint:AuthorizationError("authorization service no token endpoint")
    data object NotConfigured:AuthorizationError("authorization service not configured")
    data object NotPhone:AuthorizationError("device can't be phone")
    data object NotTablet:AuthorizationError("device can't be tablet")
}
