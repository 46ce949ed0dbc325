package com.torlanix.module.promotion.ui.v2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torlanix.base.views.appcompat.ActionBarFragment
import com.torlanix.module.promotion.ui.basket.view.BasketController
import com.torlanix.module.promotion.ui.basket.view.BasketLayout

/** The v2 promotion page: the promotion's basket, whose sale pages the member can take out again. */
open class SydaZaFragment : ActionBarFragment() {
    lateinit var basketController: BasketController

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = BasketLayout(inflater.context, null)
        layout.setItemListener(BasketItemHandler(this))
        basketController = BasketController(layout, inflater.context)
        return layout
    }

    override fun onDestroyView() {
        basketController.params.presenter.clear()
        super.onDestroyView()
    }

    /** Takes a sale page the member removed out of the page's basket. */
    class BasketItemHandler(@JvmField val fragment: SydaZaFragment) : BasketLayout.BasketItemListener {
        override fun onBasketItemRemoved(salePageId: Long, skuId: Long?, position: Int, title: String?) =
            fragment.basketController.remove(salePageId, skuId)
    }
}
