package cartui

/** A breadcrumb for the next crash report, made when the report is written. */
class CrashLogMessage(private val message: String) : () -> String {
    override fun invoke() = message
}
