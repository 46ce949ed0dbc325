package app.shoppingcart.checkout

import android.os.Bundle
import app.cart.CartUpdateCallback
import cart.CartItem
import cart.CartItemQuantity
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.torlanix.data.model.shoppingcart.BuyTypeOption
import com.torlanix.data.model.shoppingcart.v4.SelectedDeliveryPeriod
import com.torlanix.data.model.shoppingcart.v4.SelectedMaxDeliveryCount
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartData
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4
import com.torlanix.data.model.shoppingcart.promotion.ShoppingCartPromotionResponse
import couponholders.CouponBlockItem
import daldenex.BarcodeScannerViewModel
import io.reactivex.functions.Consumer
import json.GsonProvider
import m4.CompositeDisposableHelper
import promotion2.PromotionItem
import salepageitem.SalePageWrapper
import wrappers.RegularPurchaseWrapper
import io.reactivex.disposables.CompositeDisposable
import java.math.BigDecimal
import java.util.concurrent.atomic.AtomicReference

/**
 * Presenter of the cart's sale page list and checkout section: lists each calculated cart
 * ([onCartUpdated]) as rows, one per sale page, group by group, over a row of its totals; sends the
 * member's changes (a quantity, a removed row, the checkout choices) by storing the cart with them
 * ([store]) and calculating it again ([load]).
 */
class PromoteCartPresenter(
    val view: View,
    private val load: () -> Unit,
    private val store: (String) -> Unit = {},
) : ShoppingCartCheckPresenter {
    /** The cart screen this presenter drives. */
    interface View {
        fun showProgress()
        fun dismissProgress()
        fun dismissDialog()
        fun goBack()
        fun onConfirmClicked()
        fun showItems(items: ArrayList<CartItemQuantity>)
        fun showMessage(message: String)
        /** Redraws the rows as they stand. */
        fun refreshView()
        /** Asks the shop to take [item] (row [position]) out of the cart. */
        fun deleteItem(position: Int, item: CartItem)

        /** Tells the member why a cart call failed. */
        fun showErrorMessage(message: String) = showMessage(message)

        /** A cart call failed: the screen stops waiting for it. */
        fun onErrorOccurred(message: String, throwable: Throwable?) = dismissProgress()
    }

    /** Lists the cart the shop calculated after the member changed [shoppingCartV4]. */
    class PromoteCartUpdateAction(val shoppingCartV4: ShoppingCartV4, val presenter: PromoteCartPresenter) : Consumer<ShoppingCartV4> {
        override fun accept(calculated: ShoppingCartV4) = presenter.onCartUpdated(calculated)
    }

    /** Checkout choices sent with the next cart calculation. */
    class CheckoutState {
        var pointChecked = false
        var points: BigDecimal = BigDecimal.ZERO
        var pointsDiscount: BigDecimal = BigDecimal.ZERO

        fun setLoyaltyPointChecked(checked: Boolean) {
            pointChecked = checked
        }

        fun setLoyaltyPoint(points: BigDecimal, discount: BigDecimal) {
            this.points = points
            pointsDiscount = discount
        }
    }

    val checkoutState = CheckoutState()
    /** The subscriptions of the cart calls under way. */
    val subscriberHolder = CompositeDisposableHelper()
    private var shoppingCart = ShoppingCartV4()
    private val items = ArrayList<CartItemQuantity>()

    /** Holds the last calculated cart, whose shipping areas the member picks from. */
    val promotionFetcher = ShoppingCartPromotionFetcher()

    /** The cart's shop calls: calculating it, and fetching its promotions through [promotionFetcher]. */
    val repository = PromoteCartRepository(promotionFetcher)

    /** The subscriptions this presenter has running. */
    val disposables = AtomicReference(CompositeDisposable())

    /** Lists [cart] once its promotions are fetched (the fetcher keeps them). */
    class CartResultCallback(private val cart: ShoppingCartV4, private val presenter: PromoteCartPresenter) : Consumer<ShoppingCartPromotionResponse> {
        override fun accept(response: ShoppingCartPromotionResponse) = presenter.onCartUpdated(cart)
    }

    /** Set once the member picks another shipping area. */
    var areaChanged = false

    /** The picked shipping area goes into the stored cart, for its next calculation. */
    val shippingAreaPicker = ShippingAreaPicker { area ->
        val cart = cartJson()
        cart.getAsJsonObject("ShoppingCartData")?.add("SelectedShippingArea", GsonProvider.gson.toJsonTree(area))
        store(cart.toString())
    }

    /** Hands each calculated cart to [onCartUpdated]. */
    val cartUpdateCallback = CartUpdateCallback { onCartUpdated(it) }

    fun setLoading(loading: Boolean) = if (loading) view.showProgress() else view.dismissProgress()

    fun reload(showLoading: Boolean) {
        if (showLoading) view.showProgress()
        loadData()
    }

    override fun loadData() = load()

    /**
     * Lists [cart]: a row for each sale page of each of its groups, in the cart's order, then (when
     * there is a sale page) the coupon row if the cart offers e-coupons, and the totals. A cart the
     * shop refused to calculate is not listed: the last cart is kept (and stored again, as the
     * refusal replaced it), its rows go back to their quantities and the member is told why.
     */
    fun onCartUpdated(cart: ShoppingCartV4) {
        view.dismissProgress()
        val data = cart.shoppingCartData
        if (cart.returnCode != "API0001" || data == null) {
            store(GsonProvider.gson.toJson(shoppingCart))
            items.forEachIndexed { position, item -> (item as? CartItem)?.revert(position) }
            view.showItems(ArrayList(items))
            view.showMessage(cart.message.orEmpty())
            return
        }
        shoppingCart = cart
        promotionFetcher.shoppingCart = cart
        items.clear()
        // A regular order's rows keep their delivery plan editable.
        val regular = data.buyTypeOption == BuyTypeOption.Regular
        data.salePageGroupList.forEach { group ->
            group.telreMex.forEach { items.add(if (regular && it.saleProductShippingTypeDef == "RegularOrder") RegularPurchaseWrapper(it, data) else SalePageWrapper(it, data)) }
        }
        if (items.isNotEmpty() && data.cyteRoCouponDetailList.isNotEmpty()) items.add(CouponBlockItem(data))
        if (items.isNotEmpty()) items.add(BarcodeScannerViewModel(data))
        view.showItems(ArrayList(items))
    }

    override fun getShoppingCart(): ShoppingCartV4 = shoppingCart

    override fun reset() {
        items.clear()
    }

    override fun refresh() = loadData()

    override fun restoreState(bundle: Bundle) {}

    override fun countItems(vararg item: Int): Int = items.count { it.viewType in item }

    override fun setLoyaltyEnabled(isEnabled: Boolean) {
        checkoutState.setLoyaltyPointChecked(isEnabled)
        loadData()
    }

    /** Row [wrapper] now wants its quantity: the cart is stored with it and calculated again. */
    override fun updateQuantity(position: Int, wrapper: CartItemQuantity) {
        val item = wrapper as CartItem
        val cart = cartJson()
        lines(cart).filter(lineOf(item)).forEach { it.asJsonObject.addProperty("Qty", item.qty) }
        store(cart.toString())
        loadData()
    }

    /** Removing row [item] was confirmed: the shop is asked to take it out of the cart. */
    override fun addItem(position: Int, item: CartItem) = view.deleteItem(position, item)

    /** The shop took [item] out of the cart: it leaves the rows and the stored cart. */
    override fun removeItem(item: CartItem) {
        items.remove(item)
        val cart = cartJson()
        groups(cart).forEach { group -> group.asJsonObject.getAsJsonArray("SalePageList")?.removeAll(lineOf(item)) }
        store(cart.toString())
    }

    /** Whether a cart line is [item]'s: the same page, SKU and group. */
    private fun lineOf(item: CartItem): (JsonElement) -> Boolean = { line ->
        val o = line.asJsonObject
        o.get("SalePageId").asInt == item.salePageId && o.get("SaleProductSKUId").asInt == item.skuId &&
            o.get("SalePageGroupSeq").asInt == item.groupSeq
    }

    private fun cartJson(): JsonObject = GsonProvider.gson.toJsonTree(shoppingCart).asJsonObject

    private fun groups(cart: JsonObject): JsonArray =
        cart.getAsJsonObject("ShoppingCartData")?.getAsJsonArray("SalePageGroupList") ?: JsonArray()

    private fun lines(cart: JsonObject) =
        groups(cart).flatMap { group -> group.asJsonObject.getAsJsonArray("SalePageList") ?: JsonArray() }

    override fun checkItem(wrapper: CartItem) {}
    override fun deleteSalePage(position: Int) {}
    override fun addFavorite(position: Int, wrapper: CartItem) {}
    override fun clearCart() {}
    override fun moveToFavorite(item: CartItem) {}
    override fun moveItem(position: Int, item: CartItem) {}
    /** The next step: a cart with products goes on to checkout. */
    override fun submit() {
        if (items.isNotEmpty()) view.onConfirmClicked()
    }
    override fun applyPromotion(btn: PromotionItem, action: String) {}

    /** The regular order's delivery period was chosen: the cart is stored with it and calculated again. */
    override fun setDeliveryPeriod(period: SelectedDeliveryPeriod) = storeWith("SelectedDeliveryPeriod", period)

    /** The regular order's number of deliveries was chosen: the cart is stored with it and calculated again. */
    override fun setMaxDeliveryCount(deliveryCount: SelectedMaxDeliveryCount) = storeWith("SelectedMaxDeliveryCount", deliveryCount)

    private fun storeWith(key: String, value: Any) {
        val cart = cartJson()
        cart.getAsJsonObject("ShoppingCartData")?.add(key, GsonProvider.gson.toJsonTree(value))
        store(cart.toString())
        loadData()
    }
}
