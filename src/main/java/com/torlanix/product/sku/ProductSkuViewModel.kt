/*
 * Loads one sale page over the web API, turns its SKUs into option chips, and keeps the chosen
 * SKU, its stock, the quantity and the button label in live data that the dialog observes. A
 * successful load calls show, which chooses the SKU when there is only one. selectOption and
 * changeQty then move the choice and the quantity within that SKU's stock. addToCart posts the
 * chosen SKU and reports each attempt once, through a single-shot event.
 */
package com.torlanix.product.sku

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api2.WebApiClient
import app.launch.StringIds
import app.product.chip.ProductSkuOptionChip
import app.product.chip.SkuOptionChipItem
import app.product.model.SelectedSku
import app.product.option.ProductSkuOptionGroup
import app.view.helper.ShoppingCartCountHelper
import cartstate.CartState
import com.torlanix.base.config.BackInStockStatus
import com.torlanix.data.model.salepagev2info.SalePageWrapper
import com.torlanix.data.model.shoppingcart.AddToShoppingCartRequest
import com.torlanix.product.data.SpecChartData
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import logging.ErrorLogger
import na.AppStrings
import shoppingcart.ShoppingCartApiClient
import status.SalePageStatus

/**
 * The SKU dialog's state: the sale page's SKUs as option chips, the chosen SKU with its stock, the
 * quantity, and the add to cart of the chosen SKU.
 */
class ProductSkuViewModel(application: Application) : AndroidViewModel(application) {
    class ProductState(val data: Data) {
        data class Data(val enabled: Boolean, val salePageId: Int, val title: String)
    }

    /**
     * A disabled, empty page until show replaces it after a successful load.
     */
    var productState = ProductState(ProductState.Data(false, 0, ""))
        private set

    val options = MutableLiveData<List<ProductSkuOptionGroup>>()
    val chipItems = MutableLiveData<List<List<ProductSkuOptionChip>>>()
    val selectedSku = MutableLiveData<SelectedSku?>()
    val stockQty = MutableLiveData<Int>()
    val addCartTitle = MutableLiveData<String>()
    val specChart = MutableLiveData<SpecChartData?>()
    val qty = MutableLiveData(1)

    /** The server's message for each add to cart: null when the item was added. */
    val addToCartResult = SingleLiveEvent<String?>()
    /**
     * Single-shot, so a failure is toasted and closes the dialog once, not again when the event is
     * observed anew.
     */
    val loadFailed = SingleLiveEvent<String>()

    /**
     * Kept from load for the add-to-cart request.
     */
    private var shopId = 0

    /** Whether a sold-out SKU of the page offers the back-in-stock alert in place of the cart. */
    var backInStockAlert = false
        private set
    private var skus: List<SelectedSku> = emptyList()

    fun load(shopId: Int, salePageId: Int, quantity: Int) {
        this.shopId = shopId
        // A quantity below 1, such as 0, starts at 1.
        qty.value = quantity.coerceAtLeast(1)
        viewModelScope.launch {
            try {
                val info = WebApiClient.getSalePageV2Info2(salePageId, shopId.toString(), 0).body()
                // Anything other than return code API0001 with data counts as a failure; the
                // server's message is used before the generic one.
                if (info?.returnCode != "API0001" || info.data == null) {
                    loadFailed.value = info?.message ?: getApplication<Application>().getString(StringIds.salepage_error_message)
                    return@launch
                }
                show(SalePageWrapper(info))
            } catch (t: Throwable) {
                ErrorLogger.log(t)
                loadFailed.value = getApplication<Application>().getString(StringIds.salepage_error_message)
            }
        }
    }

    private fun show(wrapper: SalePageWrapper) {
        val onSale = wrapper.statusDef == SalePageStatus.Normal.name
        backInStockAlert = BackInStockStatus.findByValue(wrapper.soldOutActionType) == BackInStockStatus.BACK_IN_STOCK_ALERT
        // A sold-out page that takes back-in-stock alerts still offers its SKUs to choose one to follow.
        productState = ProductState(ProductState.Data(onSale || backInStockAlert, wrapper.salePageId, wrapper.title))
        // A SKU with no property name is labeled with the page title.
        skus = wrapper.skuPropertySetList.map {
            SelectedSku(it.SaleProductSKUId, it.PropertyNameSet ?: wrapper.title, it.SellingQty)
        }
        val title = getApplication<Application>().getString(com.torlanix.R.string.product_sku_title)
        options.value = listOf(ProductSkuOptionGroup(title, chips(null)))
        chipItems.value = listOf(chips(null))
        addCartTitle.value = getApplication<Application>().getString(
            if (onSale) StringIds.btn_label_addtocart else StringIds.btn_label_soldout,
        )
        // A page with a single SKU starts with it chosen.
        skus.singleOrNull()?.let { choose(it) }
    }

    /**
     * A chip is enabled when its SKU has stock or the page takes back-in-stock alerts, and marked
     * when it equals chosen; for example, stock 0 without alerts gives a disabled chip.
     */
    private fun chips(chosen: SelectedSku?) =
        skus.map { ProductSkuOptionChip(it.skuId, it.label, it.stockQty > 0 || backInStockAlert, it == chosen) }

    fun selectOption(item: SkuOptionChipItem) {
        // Taps on disabled chips change nothing.
        if (!item.enabled) return
        skus.firstOrNull { it.skuId == item.chip.skuId }?.let { choose(it) }
    }

    private fun choose(sku: SelectedSku) {
        selectedSku.value = sku
        stockQty.value = sku.stockQty
        chipItems.value = listOf(chips(sku))
        // When the page is neither on sale nor taking alerts, the sold-out label set by show
        // stays.
        if (isBackInStockAlert(sku)) addCartTitle.value = getApplication<Application>().getString(AppStrings.salepage_sold_out_back_in_stock_alert)
        else if (productState.data.enabled) addCartTitle.value = getApplication<Application>().getString(StringIds.btn_label_addtocart)
        // Clamps the quantity to the new SKU's stock but never below 1: quantity 5 with stock 3
        // gives 3, and stock 0 gives 1.
        if ((qty.value ?: 1) > sku.stockQty) qty.value = sku.stockQty.coerceAtLeast(1)
    }

    /** Whether [sku] is sold out and the member can ask to hear when it is back. */
    fun isBackInStockAlert(sku: SelectedSku?) = sku != null && sku.stockQty == 0 && backInStockAlert

    fun changeQty(step: Int) {
        // With no SKU chosen nothing changes. For example, quantity 2 with stock 2 and step +1
        // gives 3, which is outside 1..2, so the quantity stays 2.
        val max = selectedSku.value?.stockQty ?: return
        val next = (qty.value ?: 1) + step
        if (next in 1..max) qty.value = next
    }

    /** Adds the chosen SKU in the chosen quantity; without a chosen SKU it asks for one. */
    fun addToCart() {
        val sku = selectedSku.value
        if (sku == null) {
            // With no SKU chosen, the result is a prompt naming the first option group's title, or
            // the page title when there is no group. The message is not null, so the dialog stays
            // open.
            addToCartResult.value = getApplication<Application>().getString(StringIds.sku_please_select_first_level, productState.data.title.let { options.value?.firstOrNull()?.title ?: it })
            return
        }
        viewModelScope.launch {
            try {
                CartState.isDirty = true
                val body = ShoppingCartApiClient.getShoppingCartService().getAddToShoppingCartCoroutine(
                    AddToShoppingCartRequest(shopId, productState.data.salePageId, sku.skuId, qty.value ?: 1, "", 0, true, null),
                ).body()
                // Return code API5101 means the item was added, and null is posted. Any other
                // answer posts the server's message, or an empty string when the body or the
                // message is missing.
                addToCartResult.value = if (body?.ReturnCode == "API5101") null else body?.Message.orEmpty()
            } catch (t: Throwable) {
                ErrorLogger.log(t)
                addToCartResult.value = getApplication<Application>().getString(StringIds.data_error)
            } finally {
                // Refreshes the cart item count after every attempt, whether it succeeded or
                // failed.
                ShoppingCartCountHelper.refreshItemCount(null)
            }
        }
    }
}
