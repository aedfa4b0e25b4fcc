package com.taldevo.log.logger.file.trace.writer

import com.taldevo.log.logger.file.writer.HeaderProvider

/**
 * The start of a trace file in the Chrome trace JSON array format: "[" and an empty first entry,
 * so that every event after it, written as ",{...}", extends a valid array (the closing "]" may
 * be left out in that format).
 */
class TraceHeaderWriter : HeaderProvider {
  override fun getHeader(): String {
    return "[{}\n"
  }
}
