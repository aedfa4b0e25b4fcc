/*
 * Default FileState2 that decides access using only the interface's shared open-the-stream probe.
 */
package com.taldevo.common.services.storage.files

import android.content.Context
import android.net.Uri

class DefaultFileStateImpl : FileState2 {
    override fun checkAccess(context: Context, uri: Uri): FileState {
        return resolveAccess(context, uri)
    }

    override fun getTag(): String = "DefaultFileStateImpl"
}
