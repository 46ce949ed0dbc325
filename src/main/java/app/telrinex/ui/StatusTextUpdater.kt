/*
 * Copies each text it receives into the panel's status text view.
 */
package app.telrinex.ui

class StatusTextUpdater(private val fragment: StatusPanelController) : (String) -> Unit {

    override fun invoke(text: String) {
        fragment.binding.statusText.text = text
    }
}
