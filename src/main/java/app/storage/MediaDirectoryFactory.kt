/*
 * Chooses the PublicDirectoryProvider from the device version check and names its folder with the
 * app_dir_name string resource. Modern devices get MediaDirectories, and all others get
 * DefaultPublicDirectoryProvider.
 */
package app.storage

import android.content.Context
import app.storage.directory.DefaultPublicDirectoryProvider
import app.storage.directory.PublicDirectoryProvider
import com.taldevo.webphone.R
import com.taldevo.webphone.utils.DeviceVersionChecks

object MediaDirectoryFactory {

    fun create(context: Context): PublicDirectoryProvider {
        val folderName = context.getString(R.string.app_dir_name)
        return if (DeviceVersionChecks.isModernDevice()) {
            MediaDirectories(
                context,
                folderName
            )
        } else {
            DefaultPublicDirectoryProvider(context, folderName)
        }
    }
}
