/*
 * Screen operations for showing a title, message or warning.
 */
package app.cms

interface PageView {
    fun setTitle(title: String)

    fun showMessage(message: String)

    fun showWarning(warning: String)
}
