package com.taldevo.log.logger.file.writer

/**
 * One entry for a log file: the writer asks for its text only when it writes it, so the text is
 * built on the writer's thread.
 */
interface HeaderProvider {
    fun getHeader(): String
}
