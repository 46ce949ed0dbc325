/*
 * Contract for the screen the checkout presenter drives. It covers progress and dialog control,
 * cart and summary rendering, empty and content states, payment, discount and total figures,
 * promotion and loyalty footers, and per-item dialogs. Methods that take DialogInterface listeners
 * let the caller decide what each button does, as the listener classes in this package do.
 */
package app.shoppingcart.checkout

import android.content.Context
import android.content.DialogInterface
import cart.CartItem
import cart.CartItemQuantity
import com.torlanix.data.model.shoppingcart.v4.TelreMex
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4
import coupon.dialog2.DialogClickListener
import app.loyalty.dialog.LoyaltyPointFooterData
import promotion.PromotionDetail
import shoppingcart.overseas.OverseaShippingFooter
import java.math.BigDecimal

interface ShoppingCartCheckView {

    fun showProgress()

    fun dismissProgress()

    fun showDialog(message: String, listener: DialogInterface.OnClickListener?)

    fun showTwoButtonDialog(message: String, positiveListener: DialogInterface.OnClickListener?, negativeListener: DialogInterface.OnClickListener?)

    /**
     * Receives the user-facing text plus a Throwable that may be null. CartApiCallback passes the
     * looked-up error message and the error it caught.
     */
    fun showException(line: String, exception: Throwable?)

    fun showError(listener: DialogClickListener)

    fun dismissDialog()

    fun showMessage(message: String)

    fun showItemMessage(position: Int, message: String)

    fun showToast(message: String)

    fun renderCart(cart: ShoppingCartV4)

    fun renderCartSummary(cart: ShoppingCartV4)

    fun showEmpty()

    fun hideEmpty()

    fun showPayment(payment: BigDecimal)

    fun showDiscount(discount: BigDecimal)

    fun showTotal(total: BigDecimal)

    fun hideDialog()

    fun getContext(): Context

    fun getDialogHelper(): OverseaShippingFooter

    // 優惠
    fun showPromotionDetail(detail: PromotionDetail)

    /**
     * The view invokes the given LoyaltyPointFunction with the toggle, points and discount. The
     * function only works if it wraps a PromoteCartPresenter.
     */
    fun showPromotion(footer: LoyaltyPointFooterData, function: LoyaltyPointFunction)

    fun hideContent()
    fun showContent()

    fun showDeliveryPicker()

    /**
     * Declared with ArrayList rather than List, so callers must pass that concrete type.
     */
    fun showItems(items: ArrayList<CartItemQuantity>)

    fun showSalePages(salePages: List<TelreMex>)

    fun showItemAction(position: Int, item: CartItem)

    fun showRemoveConfirm(item: CartItem, groupIndex: Int, itemIndex: Int)

    fun clearSelection()

    fun showSaleItem(position: Int, item: CartSaleItem)

    fun showAddTrace(item: CartItem, title: String, groupIndex: Int, itemIndex: Int)

    fun showQuantityDialog(item: CartItem, title: String, groupIndex: Int, itemIndex: Int)

    fun hideLoading()

    fun showWarning(message: String)

    fun showCheckout()

    fun showRetry()

}
