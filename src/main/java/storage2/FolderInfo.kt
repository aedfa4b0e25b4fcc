/*
 * Describes one file-system entry with its size and modification time, holding child entries in
 * subFolders.
 */
package storage2

import com.taldevo.diagnostics.device.ByteSize

data class FolderInfo(
    var size: ByteSize,
    val lastModified: Long,
    val path: String,
    val name: String,
    val isFile: Boolean,
    var subFolders: ArrayList<FolderInfo> = ArrayList()
)
