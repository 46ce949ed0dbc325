package app.util

/** A fragment that handles back itself first; false lets the host handle it. */
interface BackHandleFragment {
    fun handleBackPress(): Boolean
}
