/*
 * Picks a sold-out label from the back-in-stock status and applies it, or a strike-through, to
 * TextViews. The object at the end forwards to these top-level functions.
 */
package app.view.util

import android.content.Context
import android.graphics.Paint
import android.widget.TextView
import com.torlanix.base.config.BackInStockStatus
import na.AppStrings

fun getSoldOutText(
    context: Context,
    backInStockStatus: BackInStockStatus?
): String {
    // Three statuses have their own strings. Null and every other status fall back to the restock
    // message.
    val resourceId = when (backInStockStatus) {
        BackInStockStatus.NO_RESTOCK ->
            AppStrings.salepage_sold_out_no_restock

        BackInStockStatus.OUT_OF_STOCK ->
            AppStrings.salepage_sold_out_out_of_stock

        BackInStockStatus.BACK_IN_STOCK_ALERT ->
            AppStrings.salepage_sold_out_back_in_stock_alert

        else ->
            AppStrings.salepage_sold_out_restock
    }

    return context.getString(resourceId)
}

/**
 * The string is resolved through the TextView's own context.
 */
fun TextView.setSoldOutText(backInStockStatus: BackInStockStatus?) {
    this.text = getSoldOutText(context, backInStockStatus)
}

/**
 * Only STRIKE_THRU_TEXT_FLAG is set or cleared, and all other paint flags are kept. For example,
 * an underline flag stays set when strike is false.
 */
infix fun TextView.setStrikeThrough(strike: Boolean) {
    this.paintFlags = when {
        strike -> this.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        else -> this.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }
}

/** The sold-out text and strike-through helpers above, for the callers that name them through this object. */
object SoldOutTextUtils {
    /**
     * Plain static-style forwarding, with the TextView passed as the first argument instead of the
     * receiver.
     */
    fun setSoldOutText(textView: TextView, backInStockStatus: BackInStockStatus?) = textView.setSoldOutText(backInStockStatus)

    fun setStrikeThrough(textView: TextView, strike: Boolean) = textView setStrikeThrough strike
}
