/*
 * Writes the given files into a new zip archive, one entry per file, closing the stream when done
 * or when writing fails.
 */
package com.taldevo.webphone.utils

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

object Zip {
    @Throws(IOException::class)
    private fun writeEntries(zipFile: ZipOutputStream, files: List<File>) {
        files.forEach {
            // Entries use only the file name, so two files with the same name make putNextEntry
            // throw a ZipException.
            val zipEntry = ZipEntry(it.name)
            zipFile.putNextEntry(zipEntry)
            BufferedInputStream(FileInputStream(it)).use {cur ->
                cur.copyTo(zipFile)
            }
        }
    }

    /*
    Add files to ZIP file.
     */
    @Throws(IOException::class)
    fun zipFiles(zipFile: File, files: List<File>) {
        ZipOutputStream(BufferedOutputStream(FileOutputStream(zipFile))).use { output ->
            writeEntries(output, files)
        }
    }
}
