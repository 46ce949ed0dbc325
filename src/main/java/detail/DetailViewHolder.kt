package detail

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row of an info module detail page, showing one detail item of type [T]. */
open class DetailViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView)
