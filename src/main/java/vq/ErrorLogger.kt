package vq

/** Receives errors to report. */
interface ErrorLogger {
    fun logError(throwable: Exception)
}
