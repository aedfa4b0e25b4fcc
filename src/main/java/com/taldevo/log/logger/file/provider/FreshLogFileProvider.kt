package com.taldevo.log.logger.file.provider

import java.io.File

/**
 * Creates a fresh log file when constructed and provides the most recently modified file
 */
class FreshLogFileProvider(
    private val config: FreshLogFileConfig
) : BaseLogFileProvider() {
    companion object {
        const val TAG = "FreshLogFileProvider"
    }

    /**
     * Each construction creates one more file in the directory.
     */
    init {
        createInitialFile()
    }

    private fun createInitialFile() {
        createNewFile(config.directory, config.prefix)
    }

    /**
     * Picks by modification time across every file in the directory, whatever its prefix. It is
     * null when the directory is missing or empty.
     */
    override fun findLatestFile(): File? {
        config.directory.listFiles()?.maxByOrNull { it.lastModified() }?.let { latest ->
            return latest
        }
        return null
    }
}
