package com.google.android.material.search

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.torlanix.search.result.SearchResultFragment
import searchrepo.DefaultSortOrders

/** Shared click handler of the search result page; kind 2 (its order-by button) offers the sort orders and sorts by the one chosen. */
class r_2(private val fragment: SearchResultFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind != 2) return
        val orders = DefaultSortOrders().getAll()
        AlertDialog.Builder(fragment.requireContext())
            .setItems(orders.map { fragment.getString(it.resourceId) }.toTypedArray()) { _, which ->
                fragment.searchViewModel.setOrderBy(orders[which])
            }
            .show()
    }
}
