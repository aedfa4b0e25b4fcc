/*
 * Converts exceptions from Retrofit, AppAuth and Gson into ApiError values, and translates between
 * HTTP status codes and HttpError cases in both directions. toApiError picks a converter by
 * exception type. HTTP failures go through fromStatusCode, and AppAuth failures are matched by
 * their integer code. Status codes without a case of their own collapse into UnknownError, so that
 * information is lost.
 */
package app.backend.api

import com.google.gson.JsonSyntaxException
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationException.TokenRequestErrors.CLIENT_ERROR
import net.openid.appauth.AuthorizationException.TokenRequestErrors.INVALID_CLIENT
import net.openid.appauth.AuthorizationException.TokenRequestErrors.INVALID_GRANT
import net.openid.appauth.AuthorizationException.TokenRequestErrors.INVALID_REQUEST
import net.openid.appauth.AuthorizationException.TokenRequestErrors.INVALID_SCOPE
import net.openid.appauth.AuthorizationException.TokenRequestErrors.UNAUTHORIZED_CLIENT
import net.openid.appauth.AuthorizationException.TokenRequestErrors.UNSUPPORTED_GRANT_TYPE
import retrofit2.HttpException

/**
 * Inverse of fromStatusCode, and the round trip holds for every case. For example, UnknownError
 * gives 0, and fromStatusCode(0) falls to its else branch and returns UnknownError again.
 */
fun toStatusCode(error: ApiError.HttpError): Int = when (error) {
    ApiError.HttpError.BadRequest -> 400
    ApiError.HttpError.Unauthorized -> 401
    ApiError.HttpError.Forbidden -> 403
    ApiError.HttpError.NotFound -> 404
    ApiError.HttpError.MethodNotAllowed -> 405
    ApiError.HttpError.RequestTimeout -> 408
    ApiError.HttpError.Conflict -> 409
    ApiError.HttpError.Gone -> 410
    ApiError.HttpError.UnsupportedMediaType -> 415
    ApiError.HttpError.TooManyRequests -> 429
    ApiError.HttpError.RequestHeaderFieldsTooLarge -> 431
    ApiError.HttpError.ServerError -> 500
    ApiError.HttpError.Unavailable -> 503
    ApiError.HttpError.UnknownError -> 0
}

/**
 * Exceptions are matched by type in this order. Any other exception becomes GeneralError holding
 * e.toString(), which normally includes the exception's class name as well as its message.
 */
fun toApiError(e: Exception): ApiError = when (e) {
    is HttpException -> fromHttpException(e)
    is AuthorizationException -> fromAuthException(e)
    is JsonSyntaxException -> ApiError.ParsingError
    else -> {
        ApiError.GeneralError(e.toString())
    }
}

/**
 * e.code() is the HTTP status of the Retrofit response, such as 404, which maps to NotFound.
 */
private fun fromHttpException(e: HttpException): ApiError = fromStatusCode(e.code())

/**
 * Only these thirteen statuses are told apart. Any other value gives UnknownError, for example 502
 * or 200.
 */
fun fromStatusCode(code: Int): ApiError = when (code) {
    400 -> ApiError.HttpError.BadRequest
    401 -> ApiError.HttpError.Unauthorized
    403 -> ApiError.HttpError.Forbidden
    404 -> ApiError.HttpError.NotFound
    405 -> ApiError.HttpError.MethodNotAllowed
    408 -> ApiError.HttpError.RequestTimeout
    409 -> ApiError.HttpError.Conflict
    410 -> ApiError.HttpError.Gone
    415 -> ApiError.HttpError.UnsupportedMediaType
    429 -> ApiError.HttpError.TooManyRequests
    431 -> ApiError.HttpError.RequestHeaderFieldsTooLarge
    500 -> ApiError.HttpError.ServerError
    503 -> ApiError.HttpError.Unavailable
    else -> ApiError.HttpError.UnknownError
}

/**
 * Matches on the integer code alone, so the exception's error type is not consulted. Any code
 * outside these seven AppAuth token-request errors yields Other.
 */
private fun fromAuthException(e: AuthorizationException): ApiError {
    return when (e.code) {
        INVALID_REQUEST.code -> ApiError.OAuthError.InvalidRequest
        INVALID_CLIENT.code -> ApiError.OAuthError.InvalidClient
        INVALID_GRANT.code -> ApiError.OAuthError.InvalidGrant
        UNAUTHORIZED_CLIENT.code -> ApiError.OAuthError.UnauthorizedClient
        UNSUPPORTED_GRANT_TYPE.code -> ApiError.OAuthError.UnsupportedGrantType
        INVALID_SCOPE.code -> ApiError.OAuthError.InvalidScope
        CLIENT_ERROR.code -> ApiError.OAuthError.ClientError
        else -> ApiError.OAuthError.Other
    }
}

/**
 * Extension form of [toApiError] for catch blocks.
 */
@JvmName("exceptionToApiError")
fun Exception.toApiError(): ApiError = toApiError(this)
