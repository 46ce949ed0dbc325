/*
 * Declares the cart screen's calls beyond the cart contents: sending products to the cart, loading
 * the cart preview, checking for a phantom member and reading a registration setting.
 */
package app.cart

import android.content.Context
import com.torlanix.module.shoppingcart.ui.ShoppingCartRegistrationView
import m4.CompositeDisposableHelper
import shoppingcart.callbacks.AccountStateHandler
import shoppingcart.callbacks.SendToCartFailListener

/** The cart's calls besides the cart itself: each result goes to the given view. */
interface CartPresenterActions {
    fun sendToCart(disposable: CompositeDisposableHelper, callback: SendToCartFailListener, sendToCartRequestData: String)

    /**
     * listener and errorCallback are nullable, unlike the result receivers of the other three
     * calls.
     */
    fun loadCartPreview(context: Context, d: CompositeDisposableHelper, listener: CartUpdateListener?, errorCallback: ErrorCallback?)

    fun checkPhantomMember(d: CompositeDisposableHelper, callback: AccountStateHandler)

    fun checkRegistrationSetting(settingId: Int, d: CompositeDisposableHelper, view: ShoppingCartRegistrationView)
}
