package filterholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import filtermodel.FilterItemModel

/** A row of the product filter; the plain one shows nothing. */
open class FilterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    open fun bind(item: FilterItemModel) {}
}
