/*
 * Binds store rows from the mutable locations list, which callers fill before notifying the
 * adapter. Each bind reads one store, fills the four views and sets a click handler that passes
 * that store to onClick. The phone and distance views hide when their data is missing.
 */
package com.torlanix.pelsato.newlocation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.torlanix.R
import com.torlanix.data.model.newo2o.LocationListDataList
import location.LocationInfo

/** The store list's rows: each store's name, address, phone and, when [showDistance], its distance; a tap hands the store to [onClick]. */
class LocationListAdapter(private val context: Context, private val onClick: (LocationListDataList) -> Unit) :
    RecyclerView.Adapter<LocationListAdapter.ViewHolder>() {
    /**
     * Read by position on every bind, so callers must notify the adapter after changing it.
     */
    val locations = mutableListOf<LocationListDataList>()
    var showDistance = false
    /** The position the distances are measured from. */
    var currentLocation: LocationInfo? = null

    /**
     * requireViewById throws if the inflated layout lacks any of these ids.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = ViewCompat.requireViewById(view, R.id.location_name)
        val address: TextView = ViewCompat.requireViewById(view, R.id.location_address)
        val tel: TextView = ViewCompat.requireViewById(view, R.id.location_tel)
        val distance: TextView = ViewCompat.requireViewById(view, R.id.location_distance)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.o2o_location_list_item, parent, false))

    override fun getItemCount() = locations.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val location = locations[position]
        holder.name.text = location.name
        holder.address.text = location.address
        // Null parts are dropped before joining, so "02" and "12345678" give "02-12345678", and a
        // null prefix gives "12345678".
        holder.tel.text = listOfNotNull(location.telPrepend, location.tel).joinToString("-")
        // The phone row is hidden when the number itself is null or empty, even if a prefix is
        // present.
        holder.tel.isVisible = !location.tel.isNullOrEmpty()
        // The distance shows only when enabled and known.
        holder.distance.isVisible = showDistance && location.distance != null
        // One decimal place, so 1.234 becomes "1.2 km"; a null distance sets null text on the
        // hidden view.
        holder.distance.text = location.distance?.let { "%.1f km".format(it) }
        // Set on every bind so that the click captures this row's store and not one from a
        // recycled row.
        holder.itemView.setOnClickListener { onClick(location) }
    }
}
