package com.taldevo.log.logger.file.writer

/**
 * Appends entries to a log file. [setHeaderProvider] queues one entry; [flush] writes every queued
 * entry now.
 */
interface LogFileWriter {
    fun setHeaderProvider(message: HeaderProvider)

    fun flush()
}
