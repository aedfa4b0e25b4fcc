package auth.model

/**
 * Outcome of one login (poll) attempt: a value, an error, or still pending (ask again later).
 */
sealed class LoginResult<out T, out E> {
    data class Success<out T>(val value: T) : LoginResult<T, Nothing>()

    data class Failure<out E>(val error: E) : LoginResult<Nothing, E>()

    data object Pending : LoginResult<Nothing, Nothing>()
}
