package recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A list row holding [itemView]. */
abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
