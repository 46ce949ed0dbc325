package com.google.android.material.search

import android.view.View
import app.promotion.AddShoppingCartListener
import com.torlanix.search.result.SearchResultFragment
import com.torlanix.search.result.orderv2.OrderBottomSheetDialogFragment
import productlist.SortOrder

/** Shared click handler of the search result page; kind 2 (its order-by button) opens the sort sheet and sorts by the order chosen. */
class r_2(private val fragment: SearchResultFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind != 2) return
        OrderBottomSheetDialogFragment().apply {
            listener = AddShoppingCartListener { (it as? SortOrder)?.let(fragment.searchViewModel::setOrderBy) }
            orderType = fragment.sortOrder?.orderType
        }.show(fragment.childFragmentManager, "order")
    }
}
