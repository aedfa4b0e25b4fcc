package app.log

/** Log levels in increasing severity; a logger writes records whose level is at or above its own. */
enum class LogLevel {
    Trace,
    Debug,
    Info,
    Warn,
    Error,
    Off
}
