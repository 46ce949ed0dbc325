package app.payment.pxpay

import app.payment.pxpay.CheckoutAndDeliveryPresenter.PaymentApp
import cart.CheckoutSummaryView.State
import cartapi.ShoppingCartApiClient
import cartdata.ShoppingCartStorage
import com.google.android.exoplayer2.source.w_2
import com.torlanix.base.config.AppConfig
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartData
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4
import com.torlanix.data.model.shoppingcart.v4.StatisticsTypeDef
import errors.MemberZoneErrorCode
import payment.PaymentType
import rx.BaseSubscriber

/**
 * The checkout-and-delivery step's presenter: shows the pay and shipping types the held cart
 * offers with the member's choices, has the cart calculated again after a change, and counts the
 * member's pay and shipping clicks, which go with the payment's result.
 */
internal class CheckoutAndDeliveryPresenter(val view: CheckoutView, val dataHolder: CheckoutDataHolder) {
    /** What a pay type's app allows: go on, the app is missing, or it cannot pay here. */
    enum class PaymentStatus { Resume, PaymentAppNotInstalled, PaymentAppNotInvalid }

    /** The app a pay type hands the payment to: its name as checkout shows it and its package. */
    data class PaymentApp(val name: String, val packageName: String)

    var payClickTimes = 0
    var shippingClickTimes = 0

    /** The counts as the payment's result passes them on. */
    val requestCode get() = payClickTimes
    val resultCode get() = shippingClickTimes

    /** The held cart; an empty one before any is loaded. */
    fun currentShoppingCart(): ShoppingCartV4 = dataHolder.mDataManager.getShoppingCart() ?: ShoppingCartV4()

    fun currentSelection(): ShoppingCartData = currentShoppingCart().shoppingCartData ?: ShoppingCartData()

    /** The app the shop hands payments of [type] to, null when they are paid in the shop's pages. */
    fun findPaymentApp(type: StatisticsTypeDef): PaymentApp? {
        val appType = PaymentType.entries.firstOrNull { it.name == type.name } ?: return null
        val app = AppConfig.getPaymentApp(appType)?.takeIf { it.packageName.isNotEmpty() } ?: return null
        val name = currentSelection().checkoutType?.displayPayTypeList.orEmpty().firstOrNull { it.statisticsTypeDef == type.value }?.displayName
        return PaymentApp(name ?: type.name, app.packageName)
    }

    fun getPaymentApp(type: StatisticsTypeDef): PaymentApp? = findPaymentApp(type)

    /** Shows the calculated cart: its pay types, shipping types, totals and message. */
    fun onLoaded(data: ShoppingCartData) {
        onPayTypeChanged(data)
        onShippingTypeChanged(data)
        view.updateCartData(data)
        view.showTotalFee(data.selectedShippingArea?.name.orEmpty(), data.totalPayment)
        view.hideProgress()
    }

    fun onPayTypeChanged(data: ShoppingCartData) {
        val selected = data.selectedCheckoutPayTypeGroup
        view.showFreeGifts(ArrayList<Any>(data.checkoutType?.displayPayTypeList.orEmpty().map { payType ->
            PayTypeWrapper(payType).apply { this.selected = payType == selected }
        }))
    }

    fun onShippingTypeChanged(data: ShoppingCartData) {
        val selected = data.selectedCheckoutShippingTypeGroup
        view.showDeliveryList(ArrayList<Any>(data.checkoutType?.displayShippingTypeList.orEmpty().mapIndexed { i, shipping ->
            ShippingTypeWrapper(shipping).apply {
                checked = shipping == selected
                position = i
                expanded = i in dataHolder.mDataManager.expandedShipping
            }
        }))
    }

    /** The cart as the shop last calculated it here. */
    private var calculated: ShoppingCartV4? = null

    /** Has the held cart, with the member's choices, calculated again; the answer is shown once it comes. */
    fun refresh() {
        val storage = ShoppingCartStorage(dataHolder.mDataManager)
        view.setProgressVisible(true)
        dataHolder.compositeDisposable.add(
            w_2.a(ShoppingCartApiClient.getService().calculateShoppingCart(storage.getShoppingCart(), AppConfig.getAppVersion()), "compose(...)")
                .subscribeWith(object : BaseSubscriber<String>() {
                    override fun onNext(json: String) {
                        view.setProgressVisible(false)
                        val held = currentShoppingCart()
                        storage.setShoppingCart(json)
                        val cart = currentShoppingCart()
                        if (cart.returnCode != "API0001" || cart.shoppingCartData == null) {
                            // The shop refused the change: the cart and the choices shown go back to the last calculated.
                            dataHolder.mDataManager.setShoppingCart(calculated ?: held)
                            calculated?.shoppingCartData?.let { onLoaded(it) }
                            view.showDeliveryOption(MemberZoneErrorCode.ApiErrorInfo.ApiServer, cart.message.orEmpty())
                            return
                        }
                        calculated = cart
                        dataHolder.mDataManager.setState(State.FromJson)
                        onLoaded(cart.shoppingCartData)
                    }

                    override fun onError(t: Throwable) {
                        view.setProgressVisible(false)
                        view.logError("CalculateShoppingCartV4", t)
                        view.showDeliveryOption(MemberZoneErrorCode.ApiErrorInfo.ApiServer, "103")
                    }
                })
        )
    }

    /** A cart the member confirmed (e.g. without a gift) replaces the held one and is calculated. */
    fun updateCart(shoppingCartV4: ShoppingCartV4) {
        dataHolder.mDataManager.setShoppingCart(shoppingCartV4)
        dataHolder.mDataManager.setState(State.Calculate)
        refresh()
    }
}
