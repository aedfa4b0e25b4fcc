/*
 * Serializes one trace metadata record with Gson into a comma-prefixed, newline-terminated JSON
 * line that a log writer can append.
 */
package com.taldevo.log.logger.file.trace.writer

import com.google.gson.Gson
import com.taldevo.log.logger.file.writer.HeaderProvider
import trace.Meta as TraceMeta

class MetaJsonWriter(
  private val gson: Gson,
  private val meta: TraceMeta
) : HeaderProvider {
  override fun getHeader(): String {
    // The leading comma separates this entry from the one written before it.
    return ",${gson.toJson(meta)}\n"
  }

}
