package com.taldevo.common.services.sms

import java.io.File

object MmsAutoDownloadRepository {
    private val cache: MutableMap<String, File> = mutableMapOf()
    fun putFile(mid: String, file: File) {
        cache[mid] = file
    }

    fun getFile(mid: String): File? {
        return cache[mid]
    }

    fun getFiles(): Map<String, File> {
        return cache
    }

    const val TAG = "MmsAutoDownloadRepository"
}
