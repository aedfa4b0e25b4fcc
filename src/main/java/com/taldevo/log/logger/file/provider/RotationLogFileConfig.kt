/*
 * Rotation settings: name prefix, directory, per-file MB limit, file count cap.
 */
package com.taldevo.log.logger.file.provider

import java.io.File

data class RotationLogFileConfig(
    var prefix: String,
    var directory: File,
    var maxFileSizeInMb: Int = 5,
    var maxNumberOfFiles: Int = 5
)
