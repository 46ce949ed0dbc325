/*
 * Gives each item a view type from the registry's entry for its class. onCreateViewHolder inflates
 * that entry's layout and builds its holder by reflection, then wires taps to the entry's
 * listener. items is read directly, so a caller that changes it must notify the adapter.
 */
package app.ui.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import typeadapter.ViewTypeRegistry

/** A list of [items] of type [T], each shown by the holder added for its class; a tap on a row goes to that holder's listener. */
class RecyclerAdapter<T : Any> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField var items: MutableList<T> = ArrayList()
    private val registry = ViewTypeRegistry()

    /**
     * A null listener leaves rows of that type without tap handling.
     */
    fun addViewType(itemClass: Class<*>, holderClass: Class<out RecyclerView.ViewHolder>, layoutId: Int, listener: ItemClickListener<*>?) =
        registry.register(itemClass, holderClass, layoutId, listener)

    /** [addViewType] with the tap handled by [onClick]. */
    fun register(itemClass: Class<*>, holderClass: Class<out RecyclerView.ViewHolder>, layoutId: Int, onClick: OnItemClick) =
        addViewType(itemClass, holderClass, layoutId, object : ItemClickListener<Any> {
            // This overrides onItemClick rather than bind, so the item reaches onClick untyped.
            override fun onItemClick(position: Int, item: Any?) = onClick.onItemClick(position, item)
        })

    fun interface OnItemClick {
        fun onItemClick(position: Int, item: Any?)
    }

    override fun getItemCount(): Int = items.size

    /**
     * The view type is looked up for each item, so one list can mix item classes.
     */
    override fun getItemViewType(position: Int): Int = registry.viewTypeOf(items[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val registered = registry.holderOf(viewType)
        val view = LayoutInflater.from(parent.context).inflate(registered.layoutId, parent, false)
        // The holder class needs a constructor that takes a single View. Without one,
        // getDeclaredConstructor throws NoSuchMethodException.
        val holder = registered.holderClass.getDeclaredConstructor(View::class.java).newInstance(view)
        val listener = registered.listener as? ItemClickListener<*>
        // Only ItemViewHolder holders get a listener, so other holders ignore taps even when a
        // listener was registered.
        if (holder is ItemViewHolder<*> && listener != null) {
            holder.listener = object : ItemViewHolder.ItemClickListener, View.OnClickListener {
                override fun onClick(v: View) {
                    // The position is read at tap time, not at bind time, so a row that has moved
                    // reports where it is now. NO_POSITION, as for a row being removed, drops the
                    // tap.
                    val position = holder.bindingAdapterPosition
                    if (position != RecyclerView.NO_POSITION) listener.onItemClick(position, items[position])
                }
            }
        }
        return holder
    }

    /**
     * The cast is unchecked, and holders that are not ItemViewHolder are never bound.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? ItemViewHolder<Any>)?.bind(items[position])
    }
}
