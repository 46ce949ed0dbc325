package brivanor.setting

import android.view.View
import android.widget.FrameLayout

import na.AppStrings
import app.telrinex.ui.SheetAction
import app.telrinex.ui.StatusPanelController

// Shared click listener; action selects the behaviour for the given target
class ClickActionListener(private val target: Any, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            // Action 0 needs a FrameLayout target. Any other action needs a StatusPanelController,
            // or the cast throws on click.
            0 -> {
                (target as FrameLayout).visibility = View.GONE
            }
            else -> {
                // dismiss the panel and report the close click
                (target as StatusPanelController).run {
                    // The panel is set to Dismiss before the hide notice and close-click tracking.
                    setMode(SheetAction.Dismiss)
                    notifyActivityHidden()
                    trackEvent(activity.getString(AppStrings.fa_retail_store_delivery_trades_order_click_to_close))
                }
            }
        }
    }
}
