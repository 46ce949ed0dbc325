/*
 * Base RecyclerView holder that binds items of type T and sends row clicks to a ClickDispatcher
 * made from this holder and 1.
 */
package app.ui.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import click.ClickDispatcher

abstract class ItemViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var listener: ItemClickListener? = null

    abstract fun bind(item: T)

    init {
        itemView.setOnClickListener(ClickDispatcher(this, 1))
    }

    interface ItemClickListener
}
