package com.taldevo.log.logger.file.provider

import java.io.File

/**
 * Rotationally provide log files, ensures each [RotationLogFileConfig.maxFileSizeInMb] MB will be saved to a new file.
 * The maximum number of files is limited.
 * The oldest log file is deleted each time the maximum number of files is reached before a new file is created.
 * The default configurations are 5 MB log file size and 5 log files, making it 25 MB of data.
 */
class RotationLogFileProvider(
    private val config: RotationLogFileConfig
) : BaseLogFileProvider() {
    companion object {
        const val TAG = "RotationLogFileProvider"
    }

    private var currentFile: File? = null


    private fun createNewLogFile() {
        createNewFile(config.directory, config.prefix) {
            currentFile = it
        }
    }

    private fun deleteOldestFile() {
        val file = findOldestFile()

        if (file != null) {
            file.delete()
            return
        }
    }

    /**
     * Removes every name not starting with prefix (case-insensitive), so counts and oldest/latest
     * lookups only see this provider's files. The directory must not hold anything else worth
     * keeping.
     */
    private fun deleteForeignFiles() {
        config.directory.listFiles()?.forEach { file ->
            val name = file.name
            if (name.startsWith(config.prefix, ignoreCase = true).not()) {
                file.delete()
            }
        }
    }


    /**
     * Cached after the first lookup. Before that, it falls back to the most recently modified file
     * in the directory.
     */
    private fun getCurrentFile(): File? {
        currentFile?.let { current ->
            return current
        }

        config.directory.listFiles()?.maxByOrNull { it.lastModified() }?.let { current ->
            this.currentFile = current
            return current
        }
        return null
    }

    private fun findOldestFile(): File? {
        config.directory.listFiles()?.minByOrNull { it.lastModified() }?.let { oldest ->
            return oldest
        }
        return null
    }

    /**
     * True only when a current file exists and is still below maxFileSizeInMb, meaning it can keep
     * being written.
     */
    private fun isCurrentFileFull() =
        getCurrentFile()?.let {
            it.sizeInMb() < config.maxFileSizeInMb
        } == true

    private fun countLogFiles() = config.directory.listFiles()?.size ?: 0

    private fun rotateLogFile(): File? {
        // At the limit, the oldest file is deleted first. With 5 of 5 files, one goes and the new
        // one brings the count back to 5.
        if (countLogFiles() >= config.maxNumberOfFiles) {
            deleteOldestFile()
        }
        createNewLogFile()
        // If creation failed, currentFile is unchanged and the previous file is returned.
        return getCurrentFile()
    }

    /**
     * Foreign files are purged before counting. If the directory is empty, a file is created, and
     * the current file is reused while under the size limit.
     */
    override fun findLatestFile(): File? {
        deleteForeignFiles()

        if (countLogFiles() == 0) {
            createNewLogFile()
        }

        return if (isCurrentFileFull()) {
            getCurrentFile()
        } else {
            rotateLogFile()
        }
    }
}
