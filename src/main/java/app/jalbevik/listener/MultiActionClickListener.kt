/*
 * Handles clicks for three different screens, picking the behaviour by the action code given at
 * construction. Code 0 reports the toolbox's selected item to analytics and clears the selection,
 * code 1 opens the regular order instruction screen through the router, and any other code
 * dismisses a bottom sheet. The cast of the target happens on each click, so a mismatched target
 * fails with ClassCastException only when the view is clicked.
 */
package app.jalbevik.listener

import analytics.AnalyticsTracker
import android.view.View
import com.torlanix.jalbevik.view.JalbeVik
import com.torlanix.search.result.orderv2.OrderBottomSheetDialogFragment
import product.firstscreen.viewholder.OrderInstructionFragment
import na.AppStrings
import com.torlanix.nineyirouter.Router

/**
 * The target is cast according to action, so its type must match: JalbeVik,
 * OrderInstructionFragment, or else OrderBottomSheetDialogFragment.
 */
class MultiActionClickListener(
    private val target: Any,
    private val action: Int) :  View.OnClickListener {
    companion object {
        const val ACTION_RESELECT_ITEM = 0
        const val ACTION_SHOW_ORDER_INSTRUCTION = 1
    }

    override fun onClick(v: View?) {
        when (action) {
            ACTION_RESELECT_ITEM -> {
                val toolbox = target as JalbeVik
                val selected = toolbox.presenter.getSelectedItem()
                // With nothing selected no event is sent, but the selection is still cleared
                // below.
                if (selected != null) {
                    val label = selected.label
                    val value = selected.itemValue.value
                    val item = toolbox.formatValue(selected.itemValue, selected.extra)

                    AnalyticsTracker.getInstance().trackEvent(
                        toolbox.context.getString(AppStrings.fa_floating_tool),
                        value,
                        item,
                        null,
                        null,
                        label)
                }
                // Runs whether or not an item was selected, so the next click starts from no
                // selection.
                toolbox.presenter.clearSelectedItem()
            }
            ACTION_SHOW_ORDER_INSTRUCTION -> {
                val cartFragment = target as OrderInstructionFragment
                // The destination is looked up by its string name, and the fragment's
                // onHiddenListener is handed to the started screen.
                Router
                        .create("com.torlanix.base.router.args.RegularOrderInstructionFragment")
                        .start(cartFragment.onHiddenListener, null)
            }
            else -> {
                // Any action other than 0 or 1, such as 2, lands here.
                val orderBottomSheet = target as OrderBottomSheetDialogFragment
                orderBottomSheet.dismiss()
            }
        }
    }
}
