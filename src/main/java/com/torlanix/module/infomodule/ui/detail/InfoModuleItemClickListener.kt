/*
 * Passes product-card clicks to the adapter's listener as onPageSelected, using the card info's
 * position rather than the given position; when the listener is null, the click is dropped.
 */
package com.torlanix.module.infomodule.ui.detail

import app.productcard.listener.ItemViewClickListener
import cardmodel.ProductCardInfo

class InfoModuleItemClickListener(
    private val infoModuleDetailAdapter: InfoModuleDetailAdapter,
) : ItemViewClickListener {
    override fun onItemClick(position: Int, productCardInfo: ProductCardInfo) {
        infoModuleDetailAdapter.listener?.onPageSelected(productCardInfo.position)
    }
}
