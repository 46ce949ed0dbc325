package com.torlanix.module.shoppingcart.ui.daldenex.reachqty

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cart.CartUpdateListener
import app.resources.StringResources
import cartapi.ShoppingCartApiClient
import com.google.android.exoplayer2.source.w_2
import com.torlanix.base.config.AppConfig
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4
import com.torlanix.module.shoppingcart.ui.AbsShoppingCartDataActivity
import io.reactivex.disposables.Disposable
import items.MySalePageItem
import items.PromotionHeadItem
import items.PromotionInfoItem
import items.ReachQtyListItem
import shoppingcart.callbacks.ReachQtyErrorHandler
import shoppingcart.reachqty.ShoppingCartReachQtyAdapter
import shoppingcart.reachqty.ShoppingCartReachQtySubscriber

/**
 * The cart's reach-quantity promotion page, opened from a cart line's promotion row: it calculates
 * the cart again and shows the promotion (its name and rule) and the member's cart lines in it,
 * with each reached condition, the quantity left over and the totals.
 */
class ShoppingCartReachQtyFragment : AbsShoppingCartReachQtyFragment() {
    private val adapter = ShoppingCartReachQtyAdapter()

    private val promotionId get() = requireArguments().getInt(ARG_PROMOTION_ID)

    /** Hands each calculated cart to the page. */
    class CartRefreshListener(private val fragment: ShoppingCartReachQtyFragment) : CartUpdateListener {
        override fun onCartUpdated(shoppingCart: ShoppingCartV4) = fragment.show(shoppingCart)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ShoppingCartReachQtyFragment.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val host = requireActivity() as AbsShoppingCartDataActivity
        host.disposables.add(
            w_2.a(ShoppingCartApiClient.getService().calculateShoppingCart(shoppingCartCache.getShoppingCart(), AppConfig.getAppVersion()), "compose(...)")
                .subscribeWith(ShoppingCartReachQtySubscriber(this, CartRefreshListener(this), ReachQtyErrorHandler(this))) as Disposable
        )
    }

    /** Lists the promotion of [cart] and its reach-quantity state: the one over the cart lines that take part in it. */
    fun show(cart: ShoppingCartV4) {
        val data = cart.shoppingCartData ?: return
        val lines = data.salePageGroupList.flatMap { it.telreMex }
            .filter { line -> line.promotionList.orEmpty().any { it.promotionId == promotionId } }
            .map { it.salePageId }
        val items = ArrayList<ReachQtyListItem>()
        data.promotionList.firstOrNull { it.promotionId == promotionId }?.let {
            items += PromotionHeadItem(getString(StringResources.shoppingcart_reachqty_promotion_rules))
            items += PromotionInfoItem(it)
        }
        data.reachQtyPromotionList.firstOrNull { promotion -> promotion.salePageIdList.any { it in lines } }?.let {
            items += PromotionHeadItem(getString(StringResources.shoppingcart_reachqty_mysalepage_buy_item))
            items += MySalePageItem(cart, it)
        }
        adapter.items = items
        adapter.notifyDataSetChanged()
    }

    companion object {
        private const val ARG_PROMOTION_ID = "promotionId"

        fun newInstance(promotionId: Int) = ShoppingCartReachQtyFragment().apply { arguments = bundleOf(ARG_PROMOTION_ID to promotionId) }
    }
}
