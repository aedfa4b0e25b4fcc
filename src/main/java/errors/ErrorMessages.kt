package errors

import androidx.annotation.StringRes
import com.intel.mde.R
import share.ShareItem

/** The user-facing transfer and share errors, each with its message resource. */
object ErrorMessages {

    enum class StringKey(@StringRes val resId: Int) {
        FAIL_TO_SHARE(R.string.error_fail_to_share),
        INSUFFICIENT_STORAGE(R.string.error_insufficient_storage),
        TRANSFER_FAIL_RETRY(R.string.error_transfer_fail_retry),
        TRANSFER_FAIL_RETRY_FROM_ORIGINAL_DEVICE(R.string.error_transfer_fail_retry_from_original_device),
        FILE_TOO_BIG_RELAY(R.string.error_file_too_big_relay),
        FILE_TOO_BIG_NOT_CONNECTED(R.string.error_file_too_big_not_connected),
        FILE_EMPTY(R.string.error_file_empty),
    }

    @JvmStatic
    @StringRes
    fun getMessage(key: StringKey): Int = key.resId

    /** The error a share item shows when a validator rejects it for [key]. */
    fun toShareError(key: StringKey): ShareItem.ShareStatus.ShareError {
        val type = if (key == StringKey.FILE_EMPTY) {
            ShareItem.ShareStatus.ShareError.ErrorType2.FILE_EMPTY
        } else {
            ShareItem.ShareStatus.ShareError.ErrorType2.TRANSFER_VALIDATOR_FAIL
        }
        return ShareItem.ShareStatus.ShareError(type, getMessage(key))
    }
}
