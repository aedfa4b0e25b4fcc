package renriTro.validation

import errors.ErrorMessages

/** The outcome of a [Validator]: accepted, or rejected with the error to show. */
sealed class ValidationResult {
    object ValidationAccepted : ValidationResult()

    data class ValidationRejected(val reason: ErrorMessages.StringKey) : ValidationResult()
}
