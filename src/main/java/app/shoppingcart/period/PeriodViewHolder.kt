/*
 * Wraps a list row whose root view is itself a TextView, along with the listener that is called on
 * click.
 */
package app.shoppingcart.period

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import dropdown.DropdownItem

internal class PeriodViewHolder(
    view: View,
    val onPeriodSelectedListener: (DropdownItem) -> Unit
) : RecyclerView.ViewHolder(view) {

    /**
     * Throws ClassCastException if the inflated layout's root is not a TextView.
     */
    val textView = itemView as TextView
}
