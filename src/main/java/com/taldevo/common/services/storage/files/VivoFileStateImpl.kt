package com.taldevo.common.services.storage.files

import android.content.Context
import android.net.Uri

class VivoFileStateImpl : FileState2 {
    override fun checkAccess(context: Context, uri: Uri): FileState {
        // the bare external media root is reported as not found
        if (uri.toString() == "content://media/external") {
            return FileState.NOT_FOUND
        }
        return resolveAccess(context, uri)
    }

    override fun getTag(): String {
        return "VivoFileStateImpl"
    }
}
