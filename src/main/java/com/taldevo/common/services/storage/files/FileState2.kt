/*
 * Classifies whether a content URI is accessible as a FileState and offers a shared probe that
 * implementations can reuse. resolveAccess opens an input stream through the content resolver and
 * closes it straight away. A FileNotFoundException maps to NOT_FOUND, security, illegal-state or
 * other I/O failures map to LOCKED, and a clean open maps to UNLOCKED. getTag supplies each
 * implementation's log tag.
 */
package com.taldevo.common.services.storage.files

import android.content.Context
import android.net.Uri
import app.log.Logger2
import java.io.FileNotFoundException
import java.io.IOException

interface FileState2 {
    fun checkAccess(context: Context, uri: Uri): FileState

    /**
     * Tries to open [uri] to tell whether the file exists and can be read.
     */
    fun resolveAccess(context: Context, uri: Uri): FileState {
        try {
            // use closes the stream immediately; a null stream from openInputStream still runs the
            // block, so it counts as UNLOCKED.
            context.contentResolver.openInputStream(uri).use {
                Logger2.debug(getTag(), "opened uri")
            }
        } catch (e: FileNotFoundException) {
            Logger2.error(getTag(), "file not found")
            return FileState.NOT_FOUND
        } catch (e: SecurityException) {
            Logger2.error(getTag(), "Option 1 File not accessible ${e.message}")
            return FileState.LOCKED
        } catch (e: IllegalStateException) {
            Logger2.error(getTag(), "Option 2 File not accessible ${e.message}")
            return FileState.LOCKED
        } catch (e: IOException) {
            Logger2.error(getTag(), "Option 2 File not accessible ${e.message}")
            return FileState.LOCKED
        }
        return FileState.UNLOCKED
    }

    fun getTag(): String
}
