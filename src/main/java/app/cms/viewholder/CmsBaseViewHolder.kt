package app.cms.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A CMS page module row: binds the module's data item. */
abstract class CmsBaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(data: Any)
}
