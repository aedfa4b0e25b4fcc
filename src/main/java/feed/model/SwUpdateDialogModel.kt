/*
 * Holds a dialog's title and message as string resource ids; the two presets share the same
 * message and differ only in their title resource.
 */
package feed.model

import androidx.annotation.StringRes
import com.taldevo.webphone.R

data class SwUpdateDialogModel(
    @StringRes val titleResId: Int,
    @StringRes val messageResId: Int
) {
    companion object {
        val firstModel = SwUpdateDialogModel(
            R.string.new_software_version_dialog_title_first,
            R.string.new_software_version_dialog_message_v1,
        )

        val secondModel = SwUpdateDialogModel(
            R.string.new_software_version_dialog_title_second,
            R.string.new_software_version_dialog_message_v1,
        )
    }
}
