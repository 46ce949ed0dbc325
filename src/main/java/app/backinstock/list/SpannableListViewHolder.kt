/*
 * Holder for the top expired row, exposing its SpannableTextView to the adapter.
 */
package app.backinstock.list

import androidx.recyclerview.widget.RecyclerView
import spannable.SpannableTextView

internal class SpannableListViewHolder(
    val view: SpannableTextView
) : RecyclerView.ViewHolder(view) {
}
