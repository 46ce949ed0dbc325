package com.torlanix.product

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import app.product.view.ViewLifecycleBinder
import app.ui.holder.ItemClickListener
import app.ui.holder.ItemViewHolder
import typeadapter.ViewTypeRegistry

/**
 * A product page list: its rows ([dataSource]), the space around each ([items], which
 * ProductItemDecoration applies) and the holders registered for each row class. A row's
 * registered click listener gets the row's position and element; holders of product cards get
 * the view model and lifecycle owners they bind with.
 */
open class ProductBaseAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The space above a row and at its sides, in pixels. */
    class ProductItem(val marginLeft: Int, val marginTop: Int, val marginRight: Int)

    class DataSource(val entries: MutableList<Any>) {
        val itemCount: Int get() = entries.size
    }

    val registry = ViewTypeRegistry()
    val dataSource = DataSource(registry.items)
    val items: MutableList<ProductItem> = ArrayList()

    var viewModelStoreOwner: ViewModelStoreOwner? = null
    var lifecycleOwner: LifecycleOwner? = null

    /** Registering starts a new build of the list: the rows of an earlier build go. */
    fun register(itemClass: Class<*>, holderClass: Class<out RecyclerView.ViewHolder>, layoutId: Int, listener: Any?) {
        dataSource.entries.clear()
        items.clear()
        registry.register(itemClass, holderClass, layoutId, listener)
    }

    fun addItem(item: Any, marginLeft: Int = 0, marginTop: Int = 0, marginRight: Int = 0) {
        dataSource.entries.add(item)
        items.add(ProductItem(marginLeft, marginTop, marginRight))
    }

    /** The position of the first row of [itemClass]; -1 when there is none. */
    fun positionOf(itemClass: Class<*>): Int = dataSource.entries.indexOfFirst(itemClass::isInstance)

    override fun getItemCount(): Int = dataSource.itemCount

    override fun getItemViewType(position: Int): Int = registry.viewTypeOf(dataSource.entries[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val registered = registry.holderOf(viewType)
        val view = LayoutInflater.from(parent.context).inflate(registered.layoutId, parent, false)
        val holder = registered.holderClass.getDeclaredConstructor(View::class.java)
            .apply { isAccessible = true }
            .newInstance(view)
        val listener = registered.listener
        if (holder is ItemViewHolder<*> && listener is ItemClickListener<*>) {
            holder.listener = RowClickListener(holder, listener)
        }
        return holder
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? ItemViewHolder<Any>)?.bind(dataSource.entries[position])
        if (holder is ViewLifecycleBinder) {
            holder.setViewModelStoreOwner(viewModelStoreOwner)
            holder.setLifecycleOwner(lifecycleOwner)
            holder.attach()
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as? ViewLifecycleBinder)?.release()
    }

    /** Hands a tap on a row to the listener registered for its class, with the row's position and element. */
    private inner class RowClickListener(
        private val holder: RecyclerView.ViewHolder,
        private val listener: ItemClickListener<*>,
    ) : ItemViewHolder.ItemClickListener, View.OnClickListener {
        override fun onClick(view: View) {
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) listener.onItemClick(position, dataSource.entries[position])
        }
    }
}
