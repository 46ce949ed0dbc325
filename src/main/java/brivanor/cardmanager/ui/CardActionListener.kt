/*
 * Retry callback contract; implementers may skip onDismiss, which by default does nothing.
 */
package brivanor.cardmanager.ui

interface CardActionListener {
    fun onRetry()
    fun onDismiss() {}
}
