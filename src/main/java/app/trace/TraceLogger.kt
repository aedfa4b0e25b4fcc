/*
 * Holds a single TraceWriter, set by calling TraceLogger(factory), and forwards begin, end, mark,
 * counter and value events to it under "tag:name" labels.
 */
package app.trace

import com.taldevo.log.logger.file.trace.writer.TraceWriter

/**
 * Implementing this function type lets callers write TraceLogger(factory) to set it up and get the
 * same object back.
 */
object TraceLogger : (TraceWriterFactory) -> TraceLogger {
    private var initialized = false
    private lateinit var traceWriter: TraceWriter

    private fun formatTag(tag: String, name: String): String {
        return "$tag:$name"
    }

    // Tracing is switched off, so every trace call returns before writing.
    private fun isTraceDisabled(): Boolean {
        return true
    }

    fun recordEvent(tag: String, name: String, value: Int) {
        if (isTraceDisabled()) return
        // traceWriter is lateinit, so if this check passed before invoke ran, this line would
        // throw UninitializedPropertyAccessException.
        traceWriter.logCounterValue(formatTag(tag, name), value)
    }

    fun recordValue(tag: String, name: String, value: Int) {
        if (isTraceDisabled()) return
        traceWriter.logBeginValue(formatTag(tag, name), value)
    }

    fun begin(tag: String, name: String) {
        if (isTraceDisabled()) return
        traceWriter.logBegin(formatTag(tag, name))
    }

    fun end(tag: String, name: String) {
        if (isTraceDisabled()) return
        traceWriter.logEnd(formatTag(tag, name))
    }

    fun mark(tag: String, name: String) {
        if (isTraceDisabled()) return
        traceWriter.logInstant(formatTag(tag, name))
    }

    override fun invoke(traceFactory: TraceWriterFactory): TraceLogger {
        // Each call replaces the writer with a new "general" writer from the given factory.
        traceWriter = traceFactory.createWriter("general")
        initialized = true
        return this
    }
}
