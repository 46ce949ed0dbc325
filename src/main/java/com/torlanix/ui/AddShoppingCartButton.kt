/*
 * Adds the current sale page to the cart when tapped, using data the host pushes in through
 * setters beforehand. The promotion check runs first. A NeedSalePage result shows the promotion
 * labels and ends the tap, while several matches show their list and the add carries on. A page
 * with SKUs opens the SKU dialog, and so does a shop set to always show it, provided the context
 * is an AppCompatActivity. Otherwise the first SKU is added with quantity 1 in the view tree's
 * lifecycle scope, and the listener hears about the progress.
 */
package com.torlanix.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.salepage.load.ProductCardPairer
import app.salepage.load.PromotionResult
import app.util.ToastHelper
import app.view.helper.ShoppingCartCountHelper
import cartmode.AddShoppingCartMode
import cartstate.CartState
import com.torlanix.base.config.AppConfig2
import com.torlanix.data.model.apiresponse.ReturnCode
import com.torlanix.data.model.salepage.SalePageRegularOrder
import com.torlanix.data.model.salepagev2info.SalePageWrapper
import com.torlanix.data.model.shoppingcart.AddToShoppingCartRequest
import com.torlanix.product.sku.ProductSKUDialogFragment
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import logging.ErrorLogger
import productinfo.ProductCardInfo
import shoppingcart.ShoppingCartApiClient

/**
 * A product page's add-to-cart button. A tap first checks the page's member-restricted promotions
 * against the member's collections; then a page with SKUs (or a shop that always asks) opens the
 * SKU dialog, and any other page adds its one SKU straight away, reporting to the listener.
 */
class AddShoppingCartButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    /**
     * All of these are set by the host; a tap reads whatever values they hold at that moment.
     */
    private var mode: AddShoppingCartMode? = null
    private var listener: AddToCartStatusListener? = null
    private var salePageWrapper: SalePageWrapper? = null
    private var regularOrder: SalePageRegularOrder? = null
    private var memberCollectionIds: List<String> = emptyList()
    private var additionalInfo: ProductCardInfo? = null
    private var enablePromotionPrice = false

    /** Told when an add starts, when the cart took it and when the request failed. */
    abstract class AddToCartStatusListener {
        /**
         * Every callback has an empty default, so a listener overrides only the ones it needs.
         */
        open fun onLoading() {}
        open fun onSuccess(returnCode: ReturnCode) {}
        open fun onFail() {}
    }

    init {
        setOnClickListener { onAddToCart() }
    }

    fun setMode(mode: AddShoppingCartMode) { this.mode = mode }
    fun setonAddShoppingCartListener(listener: AddToCartStatusListener) { this.listener = listener }
    fun setSalePageWrapper(wrapper: SalePageWrapper) { salePageWrapper = wrapper }
    fun setSalePageRegularOrder(order: SalePageRegularOrder?) { regularOrder = order }
    fun setMemberCollectionIds(ids: List<String>) { memberCollectionIds = ids }
    fun setAdditionalInfo(info: ProductCardInfo) { additionalInfo = info }
    fun setEnablePromotionPrice(enabled: Boolean) { enablePromotionPrice = enabled }

    private fun onAddToCart() {
        // Before a wrapper is set, a tap does nothing.
        val wrapper = salePageWrapper ?: return
        when (val result = ProductCardPairer.match(additionalInfo?.promotionInfoList.orEmpty(), memberCollectionIds)) {
            PromotionResult.NeedSalePage -> {
                ProductCardPairer.showAttributes(context, additionalInfo?.promotionInfoList.orEmpty().map { it.label })
                return
            }
            is PromotionResult.MultipleMatched -> ProductCardPairer.showPromotionList(context, result.items)
            else -> Unit
        }
        val activity = context as? AppCompatActivity
        // When the context is not an AppCompatActivity, a page with SKUs falls through to the
        // direct add of its first SKU.
        if ((wrapper.hasSKU() || AppConfig2.alwaysShowSkuDialog()) && activity != null) {
            ProductSKUDialogFragment.newInstance(wrapper.salePageId, AppConfig2.getShopId(), wrapper.salePageId, regularOrder, 1, false)
                .show(activity.supportFragmentManager, "SkuFragment")
            return
        }
        // A page with no SKU, or a view with no lifecycle owner yet, returns before onLoading, so
        // the listener hears nothing.
        val sku = wrapper.skuPropertySetList.firstOrNull() ?: return
        val scope = findViewTreeLifecycleOwner()?.lifecycleScope ?: return
        listener?.onLoading()
        scope.launch {
            try {
                // The cart is marked dirty before the request, so it stays marked even if the
                // request fails.
                CartState.isDirty = true
                val body = ShoppingCartApiClient.getShoppingCartService().getAddToShoppingCartCoroutine(
                    AddToShoppingCartRequest(AppConfig2.getShopId(), wrapper.salePageId, sku.SaleProductSKUId, 1, "", 0, true, null),
                ).body()
                // Only that return code calls onSuccess. Any other body, or a null one, shows its
                // message as a toast and calls neither onSuccess nor onFail.
                if (body?.ReturnCode == "API5101") listener?.onSuccess(body) else ToastHelper.show(context, body?.Message)
            } catch (t: Throwable) {
                ErrorLogger.log(t)
                // A cancellation is logged without a toast but still calls onFail.
                if (t !is CancellationException) ToastHelper.show(context, t.message)
                listener?.onFail()
            } finally {
                // The cart count is refreshed after every outcome, including a cancellation.
                ShoppingCartCountHelper.refreshItemCount(null)
            }
        }
    }
}
