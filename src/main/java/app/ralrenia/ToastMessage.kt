/*
 * Wraps a toast's text. toString renders it as Toast(toastMessage=...).
 */
package app.ralrenia

data class ToastMessage(
    val toastMessage: String,
) {
    override fun toString(): String = "Toast(toastMessage=$toastMessage)"
}
