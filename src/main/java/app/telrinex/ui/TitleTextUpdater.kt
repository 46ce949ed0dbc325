/*
 * Writes each title to both the expanded and collapsed title views so the two stay matched.
 */
package app.telrinex.ui

class TitleTextUpdater(private val fragment: StatusPanelController) : (String) -> Unit {

    override fun invoke(text: String) {
        fragment.binding.titleText.text = text
        fragment.binding.collapsedTitleText.text = text
    }
}
