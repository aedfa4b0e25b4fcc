/*
 * Sets up logging, tracing, error reporting and an optional garbage-collection loop once, and
 * offers a byte-to-hex helper. init reads a log level from a settings provider and enables tracing
 * and file logging when the debug logger allows them. It then gives Logger2 a file-backed or no-op
 * logger, configures error reporting, and starts the collection loop if its setting is on.
 */
package com.taldevo.webphone.utils;

import android.content.Context;
import android.os.SystemClock;

import app.logging.DebugLogger;
import app.errorreporting.ErrorReportingConfig;
import app.log.LogLevel;
import app.log.Logger2;
import app.logging.LogFiles;
import app.logging2.FileBackedLogger;
import app.logging2.LoggerFactory;
import nooplog.NoOpLogger;
import app.prefs.SettingsIntProvider;
import app.report.token.ReportTokenProvider;
import app.trace.TraceLogger;
import app.trace.TraceWriterFactory;
import com.taldevo.webphone.AppPreferences;

public class AppInitializer {

    /**
     * Each byte becomes two uppercase hex digits, high nibble first; the 0xFF mask keeps negative
     * bytes in 0..255 so they can index the table, e.g. (byte) -1 gives "FF" and 10 gives "0A"; an
     * empty array gives "".
     */
    public static String toHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = HEX_DIGITS[v >>> 4];
            hexChars[j * 2 + 1] = HEX_DIGITS[v & 0x0F];
        }
        return new String(hexChars);
    }

    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();
    private static Thread gcThread;

    private static void startGcTestIfEnabled(Context context) {
        SettingsIntProvider settingsProvider = new SettingsIntProvider(context.getContentResolver());
        // Only a stored value of exactly 1 starts the loop; an absent setting reads as -1.
        int enable_gc_test = settingsProvider.getInt("enable_gc_test", -1);
        if (enable_gc_test != 1) {
            return;
        }
        gcThread = new Thread(() -> gcLoop());
        gcThread.start();
    }

    /**
     * Never returns: it requests a collection every 200 ms for as long as its thread lives.
     */
    private static void gcLoop() {
        while (true) {
            Logger2.logDebug("GcTest", "Triggering GC");
            System.gc();
            SystemClock.sleep(200);
        }
    }

    private static boolean initialized = false;

    /**
     * synchronized plus the initialized flag make repeated or concurrent calls run the setup once;
     * the flag is set only after every step, so if a step throws, a later call repeats all of
     * them.
     */
    public static synchronized void init(Context context) {
        if (initialized) {
            return;
        }
        SettingsIntProvider settingsProvider = new SettingsIntProvider(context.getContentResolver());

        var loggerLevel = LogLevel.Info;
        // The stored value is a LogLevel ordinal; a negative value, or one not below the number of
        // constants, is ignored and Info stays.
        var prefId = settingsProvider.getInt("taldevo_loglevel", loggerLevel.ordinal());
        if (prefId >= 0 && prefId < LogLevel.values().length) {
            loggerLevel = LogLevel.values()[prefId];
        }

        DebugLogger debugLogger = new DebugLogger(context);

        LogFiles logFiles = new LogFiles(context);

        if (debugLogger.isTracingEnabled()) {
            TraceWriterFactory traceWriterFactory = new TraceWriterFactory(logFiles.getTraceDir());
            TraceLogger.INSTANCE.invoke(traceWriterFactory);
        }

        if (debugLogger.isFileLoggingEnabled()) {
            FileBackedLogger logger = new LoggerFactory(context).create(logFiles.getLogsDir(), true);
            // The uncaught-exception handler is installed only when file logging is on, and it
            // receives the file-backed logger.
            var handler = new AppExceptionHandler(logger);
            Thread.setDefaultUncaughtExceptionHandler(handler);
            Logger2.init(logger, loggerLevel, "20.30.8495");

        } else {
            Logger2.init(new NoOpLogger(), loggerLevel, "20.30.8495");
        }

        ErrorReportingConfig.initialize(
                context,
                AppPreferences.isReportingEnabled(context),
                ReportTokenProvider.INSTANCE.getDsn(),
                new ChineseLocaleHelper().isSimplifiedChinese()
        );

        startGcTestIfEnabled(context);

        initialized = true;
    }
}
