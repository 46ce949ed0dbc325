/*
 * Handles a tap on one toolbox entry: it logs the entry's value, shown text and label, tells the
 * presenter which position was chosen, then closes the toolbox dialog.
 */
package app.jalbevik.listener

import analytics.AnalyticsTracker
import android.view.View
import android.widget.TextView
import com.torlanix.jalbevik.view.JalbeVik
import na.AppStrings
import toolbox.ToolboxItem

class ToolboxItemClickListener(
    private val toolbox: JalbeVik,
    private val item: ToolboxItem,
    private val text: TextView,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        AnalyticsTracker.getInstance().trackEvent(
            toolbox.context.getString(AppStrings.fa_floating_tool),
            item.itemValue.value,
            text.text.toString(),
            null,
            null,
            item.label
        )
        // The event is sent first, while the TextView still shows the tapped text, and the dialog
        // is dismissed only after the presenter has the position.
        toolbox.presenter.onItemClick(position)
        toolbox.toolboxDialog.dismiss()
    }
}
