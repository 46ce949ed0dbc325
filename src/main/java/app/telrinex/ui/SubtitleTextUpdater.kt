/*
 * Sets the panel's subtitle view to each CharSequence it receives, keeping any styled spans.
 */
package app.telrinex.ui

class SubtitleTextUpdater(private val fragment: StatusPanelController) : (CharSequence) -> Unit {

    override fun invoke(text: CharSequence) {
        fragment.binding.subtitleText.text = text
    }
}
