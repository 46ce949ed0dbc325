package com.torlanix.product

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Puts the space a product page list gave each row (ProductBaseAdapter.items) around it. */
class ProductItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val item = (parent.adapter as? ProductBaseAdapter)?.items?.getOrNull(position) ?: return
        outRect.set(item.marginLeft, item.marginTop, item.marginRight, 0)
    }
}
