package cartdata

import android.content.Context
import app.api.ApiErrorCode
import app.cart.CartPresenterActions
import app.cart.CartUpdateCallback
import app.cart.CartUpdateListener
import app.cart.ErrorCallback
import cartapi.ShoppingCartApiClient
import com.google.android.exoplayer2.source.w_2
import com.torlanix.base.config.AppConfig2
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4
import com.torlanix.module.shoppingcart.ui.ShoppingCartRegistrationView
import errorhandling.ApiErrorReporter
import errors.MemberZoneErrorCode
import io.reactivex.disposables.Disposable
import json.GsonProvider
import m4.CompositeDisposableHelper
import rx.BaseSubscriber
import shoppingcart.callbacks.AccountStateHandler
import shoppingcart.callbacks.SendToCartFailListener

/**
 * The cart screen's calls: loading the cart into [storage], and through [presenter] the products
 * sent to the cart, the member's registration setting and account state.
 */
class ShoppingCartApiHelper(private val storage: ShoppingCartStorage, private val presenter: CartPresenterActions) {

    /** Loads the member's cart; a cart the server does not return is a failure with code "101". */
    fun getShoppingCart(context: Context, disposables: CompositeDisposableHelper, loadCallback: CartUpdateCallback?, failCallback: ShoppingCartFailCallback) {
        disposables.add(
            w_2.a(ShoppingCartApiClient.getService().getShoppingCart(AppConfig2.getShopId()), "compose(...)")
                .subscribeWith(object : BaseSubscriber<String>() {
                    override fun onNext(json: String) {
                        val cart = GsonProvider.gson.fromJson(json, ShoppingCartV4::class.java)
                        if (ApiErrorCode.from(cart.returnCode) == ApiErrorCode.API0001) {
                            storage.setShoppingCart(json)
                            loadCallback?.onCartUpdated(cart)
                        } else {
                            failCallback.onFail(ApiErrorReporter.ErrorSource.ApiServer, "101",
                                MemberZoneErrorCode.ApiException(MemberZoneErrorCode.ApiErrorInfo.ApiServer, "101"))
                        }
                    }

                    override fun onError(t: Throwable) {
                        failCallback.onFail(ApiErrorReporter.ErrorSource.ApiServer, "101", t)
                    }
                }) as Disposable
        )
    }

    /** The member's cart of the kind the preview last showed. */
    fun loadCartPreview(context: Context, disposables: CompositeDisposableHelper, listener: CartUpdateListener?, errorCallback: ErrorCallback?) =
        presenter.loadCartPreview(context, disposables, listener, errorCallback)

    fun fetchCartSetting(shopId: Int, disposables: CompositeDisposableHelper, view: ShoppingCartRegistrationView) =
        presenter.checkRegistrationSetting(shopId, disposables, view)

    fun loadSendToCart(disposables: CompositeDisposableHelper, callback: SendToCartFailListener, sendToCartCode: String) =
        presenter.sendToCart(disposables, callback, sendToCartCode)

    /** Checks again that the member is still logged in, each time the cart comes back to the front. */
    fun refresh(disposables: CompositeDisposableHelper, handler: AccountStateHandler) =
        presenter.checkPhantomMember(disposables, handler)
}
