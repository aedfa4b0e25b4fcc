/*
 * Finds a removable card's mount point from /proc/mounts, and turns a directory into a tree of
 * FolderInfo entries, whether it is reached through the Storage Access Framework or as plain
 * files. The two scan functions walk the tree depth-first and append one entry per child into the
 * caller's list. They write each directory's summed file bytes back into that directory's entry
 * through the parent argument. sortFolders then reorders that same tree in place, level by level,
 * with one of six comparators chosen by sort type and order.
 */
package storage2

import android.os.Environment
import androidx.documentfile.provider.DocumentFile
import com.taldevo.diagnostics.device.ByteSize
import java.io.BufferedReader
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader

object FileUtils {

    /**
     * Scans /proc/mounts for a mounted external card other than the primary storage.
     */
    @Throws(IOException::class)
    fun findSdCardRoot(): File? {
        val mountsFile = File("/proc/mounts")
        val scanner = ArrayList<String>()

        var dis: DataInputStream? = null
        var br: BufferedReader? = null

        try {
            dis = DataInputStream(FileInputStream(mountsFile))
            br = BufferedReader(InputStreamReader(dis))

            // Primary shared storage path; it is rejected below so that only a secondary volume is
            // reported.
            val internal = Environment.getExternalStorageDirectory().path

            var line: String?

            while (br.readLine().also { line = it } != null) {
                // Lines mentioning asec, legacy or Android/obb are skipped before the device
                // prefix is looked at.
                if (line!!.contains("asec") || line!!.contains("legacy")) {
                    continue
                }
                if (line!!.contains("Android/obb")) {
                    continue
                }
                // A mount is a candidate only if its source is a vold or sd block device, fuse, or
                // /mnt/media_rw.
                if (line!!.startsWith("/dev/block/vold/") || line!!.startsWith("/dev/block/sd") ||
                    line!!.startsWith("/dev/fuse") || line!!.startsWith("/mnt/media_rw")
                ) {
                    // /proc/mounts fields are separated by spaces as source, mount point, type and
                    // options, so index 1 is the mount point; e.g. "/dev/fuse /storage/card fuse
                    // rw 0 0" yields "/storage/card".
                    val lineElements = line!!.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    val extSdCard = File(lineElements[1])
                    if ((extSdCard.exists() || extSdCard.isDirectory || extSdCard.canWrite()) && extSdCard.exists()) {
                        val path = extSdCard.path
                        if (path.contains("/system")) continue
                        // Rejects the primary storage path, /storage/emulated itself, and any
                        // entry already in scanner.
                        if (!scanner.contains(lineElements[1]) && lineElements[1] != internal && lineElements[1] != "/storage/emulated") {
                            var duplicateCardName = false
                            if (scanner.isNotEmpty()) {
                                for (value in scanner) {
                                    // Compares the final path segment, including its leading
                                    // slash, against the end of each stored entry; e.g. for
                                    // /mnt/media_rw/card the suffix is /card.
                                    if (value.endsWith(
                                            lineElements[1].substring(
                                                lineElements[1]
                                                    .lastIndexOf("/"),
                                                lineElements[1].length
                                            )
                                        )
                                    ) {
                                        duplicateCardName = true
                                        break
                                    }
                                }
                            }
                            if (!duplicateCardName) {
                                // Returns the first qualifying mount point, and later lines of the
                                // file are not read.
                                return File(lineElements[1])
                            }
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            // Any exception while opening or reading ends the scan with null instead of
            // propagating; only the closes in finally can still throw.
            return null
        } finally {
            br?.close()
            dis?.close()
        }
        return null
    }

    /**
     * Recursively lists root's children into files and returns the total bytes of every file
     * beneath root. E.g. a root with files of 10 and 20 bytes and a subfolder holding one 5-byte
     * file returns 35, and the subfolder's entry ends with size 5. A null document name is stored
     * as "Unknown".
     */
    fun scanDocumentTree(
        root: DocumentFile,
        files: ArrayList<FolderInfo>,
        parent: FolderInfo? = null
    ): ByteSize {
        var folderSize = ByteSize()

        for (file in root.listFiles()) {
            val item: FolderInfo = if (file.isFile) {
                FolderInfo(
                    size = ByteSize(file.length()),
                    lastModified = file.lastModified(),
                    path = file.uri.toString(),
                    name = file.name ?: "Unknown",
                    isFile = true
                ).also {
                    folderSize = folderSize.plus(it.size)
                }
            } else {
                // Directories start at zero, and the recursive call below overwrites their size
                // through its parent argument.
                FolderInfo(
                    size = ByteSize(0L),
                    lastModified = file.lastModified(),
                    path = file.uri.toString(),
                    name = file.name ?: "Unknown",
                    isFile = false
                ).also {
                    // Children go into this entry's own subFolders list, so the result mirrors the
                    // directory hierarchy.
                    val subSize = scanDocumentTree(file, it.subFolders, it)
                    folderSize = folderSize.plus(subSize)
                }
            }

            // Each entry is added only after its subtree has been scanned, so it already carries
            // its final size.
            files.add(item)
        }

        // The top-level call passes no parent, so there the total is available only as the return
        // value.
        parent?.size = folderSize

        return folderSize
    }

    /**
     * Same walk as scanDocumentTree, but over java.io.File, storing each file's path and name
     * directly.
     */
    fun scanFileTree(
        root: File,
        files: ArrayList<FolderInfo>,
        parent: FolderInfo? = null
    ): ByteSize {
        var folderSize = ByteSize()

        // listFiles returns null when root is not a readable directory; that level then
        // contributes zero bytes, and the parent's size is set to zero.
        root.listFiles()?.let {
            for (file in it) {
                val item: FolderInfo = if (file.isFile) {
                    FolderInfo(
                        size = ByteSize(file.length()),
                        lastModified = file.lastModified(),
                        path = file.path,
                        name = file.name,
                        isFile = true
                    ).also {
                        folderSize = folderSize.plus(it.size)
                    }
                } else {
                    FolderInfo(
                        size = ByteSize(0L),
                        lastModified = file.lastModified(),
                        path = file.path,
                        name = file.name,
                        isFile = false
                    ).also {
                        val subSize =
                            scanFileTree(file.absoluteFile, it.subFolders, it)
                        folderSize = folderSize.plus(subSize)
                    }
                }

                files.add(item)
            }
        }

        parent?.size = folderSize

        return folderSize
    }

    /**
     * Sorts each level in place, then recurses into every directory entry's subFolders, so entries
     * only move among their siblings. Lists with 0 or 1 entries are left as they are.
     */
    fun sortFolders(
        folders: ArrayList<FolderInfo>,
        sortType: SortType,
        sortOrder: SortOrder
    ) {
        when (sortOrder) {
            SortOrder.DESC -> {
                when (sortType) {
                    SortType.SORT_ABC -> {
                        if (folders.size > 1) {
                            folders.sortWith(NameDescComparator())
                        }
                    }
                    SortType.SORT_LAST_USED -> {
                        if (folders.size > 1) {
                            folders.sortWith(ModifiedDescComparator())
                        }
                    }
                    SortType.SORT_SIZE -> {
                        if (folders.size > 1) {
                            folders.sortWith(SizeDescComparator())
                        }
                    }
                }
            }
            SortOrder.ASC -> {
                when (sortType) {
                    SortType.SORT_ABC -> {
                        if (folders.size > 1) {
                            folders.sortWith(NameAscComparator())
                        }
                    }
                    SortType.SORT_LAST_USED -> {
                        if (folders.size > 1) {
                            folders.sortWith(ModifiedAscComparator())
                        }
                    }
                    SortType.SORT_SIZE -> {
                        if (folders.size > 1) {
                            folders.sortWith(SizeAscComparator())
                        }
                    }
                }
            }
        }

        // Recursion runs after this level is sorted; file entries are skipped because they hold no
        // children.
        for (folder in folders) {
            if (!folder.isFile) {
                sortFolders(folder.subFolders, sortType, sortOrder)
            }
        }
    }

    /**
     * Names use String's natural, case-sensitive order, so ascending puts "Zeta" before "alpha".
     */
    class NameAscComparator : Comparator<FolderInfo> {
        override fun compare(a: FolderInfo, b: FolderInfo): Int = compareValues(a.name, b.name)
    }

    class ModifiedAscComparator : Comparator<FolderInfo> {
        override fun compare(a: FolderInfo, b: FolderInfo): Int =
            compareValues(a.lastModified, b.lastModified)
    }

    class SizeAscComparator : Comparator<FolderInfo> {
        override fun compare(a: FolderInfo, b: FolderInfo): Int =
            compareValues(a.size.bytes, b.size.bytes)
    }

    /**
     * Each Desc comparator passes its arguments swapped, which reverses the matching Asc order.
     */
    class NameDescComparator : Comparator<FolderInfo> {
        override fun compare(a: FolderInfo, b: FolderInfo): Int = compareValues(b.name, a.name)
    }

    class ModifiedDescComparator : Comparator<FolderInfo> {
        override fun compare(a: FolderInfo, b: FolderInfo): Int =
            compareValues(b.lastModified, a.lastModified)
    }

    class SizeDescComparator : Comparator<FolderInfo> {
        override fun compare(a: FolderInfo, b: FolderInfo): Int =
            compareValues(b.size.bytes, a.size.bytes)
    }
}
