/*
 * Copies each text it receives into the panel's message text view.
 */
package app.telrinex.ui

class MessageTextUpdater(private val fragment: StatusPanelController) : (String) -> Unit {

    override fun invoke(text: String) {
        fragment.binding.messageText.text = text
    }
}
