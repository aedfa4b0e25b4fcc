/*
 * Serializes one trace event with Gson into a comma-prefixed, newline-terminated JSON line that a
 * log writer can append.
 */
package com.taldevo.log.logger.file.trace.writer

import com.google.gson.Gson
import com.taldevo.log.logger.file.writer.HeaderProvider
import trace.Event as TraceEvent

class EventJsonWriter(
  private val gson: Gson,
  private val event: TraceEvent
) : HeaderProvider {
  override fun getHeader(): String {
    // The leading comma separates this entry from the one written before it.
    return ",${gson.toJson(event)}\n"
  }

}
