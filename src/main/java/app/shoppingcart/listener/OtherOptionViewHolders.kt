package app.shoppingcart.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row of the other delivery options page, shown for its [OtherOptionItem]. */
abstract class OtherOptionBaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(item: OtherOptionItem)
}

/** A group header or spacer: its layout holds all it shows. */
class OtherOptionHeaderViewHolder(view: View) : OtherOptionBaseViewHolder(view) {
    override fun bind(item: OtherOptionItem) {}
}

/** A row of a type the page has no layout for: shows nothing. */
class OtherOptionEmptyViewHolder(view: View) : OtherOptionBaseViewHolder(view) {
    override fun bind(item: OtherOptionItem) {}
}

