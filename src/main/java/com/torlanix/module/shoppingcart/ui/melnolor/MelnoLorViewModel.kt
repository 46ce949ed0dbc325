package com.torlanix.module.shoppingcart.ui.melnolor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torlanix.data.model.shoppingcart.v4.StatisticsTypeDef
import livedata.SingleLiveEvent
import melnolor.popup.AppInfo
import melnolor.popup.BannerState
import melnolor.popup.CheckoutItem
import melnolor.popup.PopupCommandLiveData
import melnolor.popup.PopupEventLiveData
import melnolor.popup.ShareRequest
import payment.PaymentApp
import java.math.BigDecimal

/**
 * State of the quick checkout order info popup. The checkout page fills it; [checkoutCommand]
 * fires when the user confirms and the chosen payment app can be used.
 */
class MelnoLorViewModel : ViewModel() {
    data class ButtonsState(val primary: Boolean, val secondary: Boolean, val tertiary: Boolean)
    data class FooterTexts(val footer1: String, val footer2: String, val footer3: String)
    data class PromotionDiscountState(val amount: BigDecimal, val hasPromotionCode: Boolean, val promotionCode: String)
    data class SingleText(val text: String)

    val items = MutableLiveData<List<CheckoutItem>>()
    val checkoutHint = MutableLiveData<Boolean>()
    val banner = MutableLiveData<BannerState>()
    val buttons = MutableLiveData<ButtonsState>()
    val footerTexts = MutableLiveData<FooterTexts>()
    val promotionDiscount = MutableLiveData<PromotionDiscountState>()
    val singleText = MutableLiveData<SingleText>()
    val alert = SingleLiveEvent<AlertInfo>()
    val shareRequest = SingleLiveEvent<ShareRequest>()
    val appInfo = SingleLiveEvent<AppInfo>()
    val webUrl = SingleLiveEvent<String>()
    val appInfoEvent = lazy(PopupEventLiveData)
    val checkoutCommand = lazy(PopupCommandLiveData)

    /** Payment apps offered at checkout, by statistics type. */
    val paymentApps = mutableMapOf<StatisticsTypeDef, PaymentApp>()
    var selectedPaymentApp: PaymentApp? = null

    fun findPaymentApp(type: StatisticsTypeDef): PaymentApp? = paymentApps[type]

    fun continueCheckout() {
        checkoutCommand.value.postValue(Unit)
    }

    /**
     * Switches the payment to PX Pay Plus and goes on; with [retainDefaultPaymentMethod] the
     * chosen app is kept as the selection for later checkouts too.
     */
    fun updatePxPayPlus(pxpp: PaymentApp, retainDefaultPaymentMethod: Boolean) {
        if (retainDefaultPaymentMethod) selectedPaymentApp = pxpp
        continueCheckout()
    }
}
