package app.report.token

/**
 * The error-reporting (Sentry) DSN. It is not part of the source: empty here, which keeps error
 * reporting off (ErrorReportingConfig initialises Sentry only with a non-empty DSN).
 */
object ReportTokenProvider {
    private const val DSN = ""

    fun getDsn(): String = DSN
}
