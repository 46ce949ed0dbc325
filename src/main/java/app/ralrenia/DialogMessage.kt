/*
 * Wraps the text of a message dialog. toString prints it as Dialog(dialogMessage=...).
 */
package app.ralrenia

data class DialogMessage(
    val dialogMessage: String,
) {
    override fun toString(): String = "Dialog(dialogMessage=$dialogMessage)"
}
