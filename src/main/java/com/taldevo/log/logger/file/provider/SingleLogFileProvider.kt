package com.taldevo.log.logger.file.provider

import java.io.File

/**
 * Use a single file to hold the logs, or create a new file using the prefix when the size exceeds the max size.
 *
 * @property config Configuration for single log file. Including prefix, max size and log directory.
 */
class SingleLogFileProvider(private val config: SingleLogFileConfig) : BaseLogFileProvider() {
  companion object {
    const val PROVIDER_NAME = "SingleLogFileProvider"
  }

  init {
    // if directory is empty, create a new file
    if (isDirectoryEmpty()) {
      createNewFile()
    }
  }

  override fun findLatestFile(): File? {
    // Runs before every lookup, so an oversized latest file is deleted rather than kept, and a
    // fresh prefixed file takes its place.
    if (deleteOversizedFile()) {
      createNewFile()
    }
    return config.directory.listFiles()?.lastOrNull()
  }

  private fun createNewFile() {
    createNewFile(config.directory, config.prefix)
  }

  private fun isDirectoryEmpty(): Boolean {
    // A missing or unreadable directory gives null rather than zero, so init creates no file then.
    return config.directory.listFiles()?.size == 0
  }

  /**
   * Delete the oversized file.
   *
   * @return true if there is no file, or if the latest file was deleted because its size reached the max size.
   */
  private fun deleteOversizedFile(): Boolean {
    // Having no file at all also counts as needing a new one.
    val latestFile = config.directory.listFiles()?.lastOrNull() ?: return true
    val oversized = latestFile.sizeInMb() >= config.maxFileSizeInMb
    if (oversized) {
      latestFile.delete()
    }
    return oversized
  }
}
