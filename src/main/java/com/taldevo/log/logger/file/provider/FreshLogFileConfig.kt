/*
 * Where FreshLogFileProvider creates its file and the name prefix it uses.
 */
package com.taldevo.log.logger.file.provider

import java.io.File

data class FreshLogFileConfig(
    var prefix: String,
    var directory: File
)
