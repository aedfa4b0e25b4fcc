/*
 * Outcome of a call: either Success with data or Failure with an error.
 */
package com.taldevo.webphone.backend

sealed class Result<out T, out E> {
    data class Success<out T>(val data: T) : Result<T, Nothing>()
    data class Failure<out E>(val error: E) : Result<Nothing, E>()
}
