/*
 * Turns a mutable list of favourites into rows. Each holder is built with the fragment, its view
 * lifecycle owner and the click callback. Binding fills the favourite's own fields, then rebinds
 * the row's product card to that favourite's sale page id.
 */
package com.torlanix.trace

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.favorite.FavoriteData
import com.torlanix.R
import app.trace.coroutine.TraceSalePageViewHolder

/** The favourites list's rows: each favourite's product card, bound to the list's card states by sale page id. */
class TraceSalePageAdapter(
    private val fragment: Fragment,
    private val onItemClick: (FavoriteData, Int) -> Unit,
) : RecyclerView.Adapter<TraceSalePageViewHolder>() {
    var items: MutableList<FavoriteData>? = null

    override fun getItemCount() = items?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TraceSalePageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.trace_salepage_item, parent, false)
        return TraceSalePageViewHolder(view, onItemClick, fragment, fragment.viewLifecycleOwner)
    }

    override fun onBindViewHolder(holder: TraceSalePageViewHolder, position: Int) {
        // getItemCount reports 0 while items is null, so a bind only happens once a list is set.
        val item = items!![position]
        holder.bindTraceItem(item)
        holder.productCardView().apply {
            // A recycled holder's card is released before it is bound again; a favourite with a
            // null sale page id binds 0.
            release()
            bind(fragment, fragment.viewLifecycleOwner, item.salePageId ?: 0)
        }
    }
}
