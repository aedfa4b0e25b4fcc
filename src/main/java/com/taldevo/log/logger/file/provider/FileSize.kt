/*
 * Size helpers; a missing file counts as 0.0, and units step by 1024.
 */
package com.taldevo.log.logger.file.provider

import java.io.File

fun File.sizeInBytes() = if (!this.exists()) {
    0.0
} else {
    length().toDouble()
}

fun File.sizeInKb() = sizeInBytes() / 1024

fun File.sizeInMb() = sizeInKb() / 1024
