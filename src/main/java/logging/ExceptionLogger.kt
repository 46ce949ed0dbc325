package logging

import app.util.CrashLogger

import vq.ErrorLogger

/**
 * Singleton used wherever an ErrorLogger is expected, so every reported error goes to the same
 * crash reporter.
 */
object ExceptionLogger : ErrorLogger {
    // Forwards the exception message and the exception itself to the crash reporter.
    override fun logError(throwable: Exception) {
        // The message is logged first so it sits alongside the recorded exception in the report.
        CrashLogger.getInstance().log2(throwable.toString())
        CrashLogger.getInstance().recordException2(throwable)
    }
}
