/*
 * Switches the panel between two layouts based on the target's showClose flag. With showClose, the
 * summary is hidden, the notice shows the target's text, and the toggle gets the close text with a
 * CloseClickListener. Otherwise, the summary is shown, the notice becomes invisible, and the
 * toggle gets the top text with an ExpandClickListener.
 */
package app.telrinex.ui

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import na.AppStrings
import v9.CloseClickListener
import v9.ExpandClickListener

class ViewStateHandler(private val fragment: StatusPanelController) : (LinePayTarget) -> Unit {

    override fun invoke(target: LinePayTarget) {
        if (target.showClose) {
            fragment.binding.run {
                summaryContainer.isVisible = false
                noticeText.isVisible = true
                noticeText.text = target.text
                toggleButton.text = fragment.activity.getString(AppStrings.icon_common_close)
                toggleButton.setOnClickListener(CloseClickListener(fragment, 1))
            }
        } else {
            fragment.binding.run {
                summaryContainer.isVisible = true
                noticeText.isInvisible = true
                toggleButton.text = fragment.activity.getString(AppStrings.icon_common_top)
                toggleButton.setOnClickListener(ExpandClickListener(fragment, 2))
            }
        }

        // The notice listener is reset on every call: a type-0 ClickHandler when the target has an
        // action, otherwise null, so no earlier listener survives.
        fragment.binding.noticeText.setOnClickListener(
            when (target.hasAction) {
                true -> ClickHandler(fragment, 0)
                false -> null
            }
        )
    }
}
