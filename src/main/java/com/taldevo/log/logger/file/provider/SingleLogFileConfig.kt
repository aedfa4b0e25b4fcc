/*
 * Mutable settings for single-file logging: name prefix, directory, and megabyte size cap.
 */
package com.taldevo.log.logger.file.provider

import java.io.File

data class SingleLogFileConfig(
  var prefix: String,
  var directory: File,
  var maxFileSizeInMb: Int = 5
)
