package melnolor.popup

import orderinfo.PromotionDetail
import payment.PaymentApp
import java.math.BigDecimal

/** One-off events the quick checkout popup reacts to. */
open class PopupEvent

/** A payment app that is not installed; the user is told before checkout goes on. */
class AppInfoEvent(val paymentApp: PaymentApp) : PopupEvent()

/** A message shown with an OK and a go-home button. */
data class AppInfo(val message: String)

/** The banner under the order info: visible means checkout can go on, else [message] explains why not. */
data class BannerState(val isVisible: Boolean, val message: String = "")

/** A two-button message asked for by the checkout page. */
data class ShareRequest(val detail: PromotionDetail)

enum class ItemType { Normal, ProductGift }

/** A row of the popup's order list. */
sealed class CheckoutItem

data class ProductItem(val name: String, val type: ItemType, val price: BigDecimal, val count: Int) : CheckoutItem()

data class TotalPriceFreeGift(val isMatched: Boolean, val conditionTitle: String, val discountTitle: String) : CheckoutItem()
