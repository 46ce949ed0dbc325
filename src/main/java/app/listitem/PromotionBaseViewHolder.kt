package app.listitem

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row of a promotion's product list. */
open class PromotionBaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
