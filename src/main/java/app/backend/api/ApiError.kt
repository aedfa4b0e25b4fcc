/*
 * Sealed hierarchy of failure kinds returned by the API layer. A failure is either a parse
 * failure, a general failure carrying text, an HTTP status category, or an OAuth token-request
 * error. ErrorMapping.kt builds these values from exceptions and status codes, so callers can
 * branch exhaustively with `when`.
 */
package app.backend.api

sealed class ApiError {
    data object ParsingError : ApiError()
    /**
     * The custom toString prints "General(...)" rather than the class name a data class would show
     * by default.
     */
    data class GeneralError(val message: String?) : ApiError() {
        override fun toString(): String {
            return "General(message=$message)"
        }
    }

    sealed class HttpError : ApiError() {
        data object BadRequest : HttpError()
        data object Unauthorized : HttpError()
        data object Forbidden : HttpError()
        data object NotFound : HttpError()
        data object MethodNotAllowed : HttpError()
        data object RequestTimeout : HttpError()
        data object Conflict : HttpError()
        data object Gone : HttpError()
        data object UnsupportedMediaType : HttpError()
        data object TooManyRequests : HttpError()
        data object RequestHeaderFieldsTooLarge : HttpError()
        /**
         * Stands for any status with no case of its own, and toStatusCode turns it into 0.
         */
        data object UnknownError : HttpError()
        data object ServerError : HttpError()
        data object Unavailable : HttpError()
    }

    /**
     * The flag is true for the six named token-request errors and false for ClientError and Other.
     */
    sealed class OAuthError(val recognized: Boolean) : ApiError() {
        data object ClientError : OAuthError(false)
        data object InvalidClient : OAuthError(true)
        data object InvalidGrant : OAuthError(true)
        data object InvalidRequest : OAuthError(true)
        data object InvalidScope : OAuthError(true)
        data object UnauthorizedClient : OAuthError(true)
        data object UnsupportedGrantType : OAuthError(true)
        data object Other : OAuthError(false)
    }
}
