/*
 * Base type that ties each search view holder to the item type it shows.
 */
package app.search.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T>(view: View) : RecyclerView.ViewHolder(view)
