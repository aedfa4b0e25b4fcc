package com.taldevo.log.logger.file.trace.writer

import com.google.gson.Gson
import com.taldevo.log.logger.file.writer.LogFileWriter
import java.util.concurrent.ConcurrentHashMap
import trace.Event as TraceEvent
import trace.Meta as TraceMeta

class TraceWriter(
  private val category: String,
  private val logFileWriter: LogFileWriter
) {
  private val gson = Gson()
  private val threadIds = ConcurrentHashMap<String, Int>()

  init {
    // Queued first, so the header precedes every metadata and event entry from this logger.
    logFileWriter.setHeaderProvider(TraceHeaderWriter())
  }

  private fun registerThread(name: String): Int {
    // Ids start at 1 in the order threads are first seen.
    val threadId = threadIds.size + 1
    threadIds[name] = threadId
    // This thread_name metadata is queued before the event that triggered the registration.
    writeMeta(TraceMeta("thread_name", pid = 1, tid = threadId, args = mapOf("name" to name)))
    return threadId
  }

  private fun currentThreadId(): Int {
    // Threads are keyed by name, so two threads sharing a name share one tid.
    val key = Thread.currentThread().name
    return threadIds[key] ?: registerThread(key)
  }

  private fun currentTimeMicros(): Long {
    // Millisecond precision only: 1500 ms becomes 1500000 µs.
    return System.currentTimeMillis() * 1000
  }

  private fun writeEvent(event: TraceEvent) {
    // This only queues the event; the file is written later by the writer.
    logFileWriter.setHeaderProvider(EventJsonWriter(gson, event))
  }

  private fun writeMeta(meta: TraceMeta) {
    logFileWriter.setHeaderProvider(MetaJsonWriter(gson, meta))
  }

  private fun logTrace(name: String, phase: String, id: Int? = null) {
    val event = TraceEvent(
      name, category, phase, currentTimeMicros(), 1, currentThreadId(), id
    )
    writeEvent(event)
  }

  /**
   * Logs a trace event with phase "e" and the given value
   */
  fun logCounterValue(name: String, value: Int) {
    logTrace(name, "e", value)
  }

  /**
   * Logs a trace event with phase "b" and the given value
   */
  fun logBeginValue(name: String, value: Int) {
    logTrace(name, "b", value)
  }

  /**
   * Logs a trace event with phase "E"
   */
  fun logEnd(name: String) {
    logTrace(name, "E")
  }

  /**
   * Logs a trace event with phase "I"
   */
  fun logInstant(name: String) {
    logTrace(name, "I")
  }

  /**
   * Logs a trace event with phase "B"
   */
  fun logBegin(name: String) {
    logTrace(name, "B")
  }
}
