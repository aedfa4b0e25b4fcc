/*
 * Makes TraceWriters that write "trace_" files in one directory.
 */
package app.trace

import com.taldevo.log.logger.file.provider.FreshLogFileConfig
import com.taldevo.log.logger.file.provider.FreshLogFileProvider
import com.taldevo.log.logger.file.trace.writer.TraceWriter
import com.taldevo.log.logger.file.writer.AsyncFileWriter
import java.io.File

class TraceWriterFactory(
    traceDirectory: File
) {
    /**
     * This one provider is shared by every writer the factory creates.
     */
    private val provider: FreshLogFileProvider = FreshLogFileProvider(
        FreshLogFileConfig(
            "trace_",
            traceDirectory
        )
    )

    fun createWriter(tag: String): TraceWriter {
        // Each call wraps the shared provider in a new AsyncFileWriter.
        val writer = AsyncFileWriter(provider)
        return TraceWriter(
            tag,
            writer
        )
    }
}
