/*
 * Gives cart screens a shared way to load and recalculate the shopping cart and to reach the two
 * cart presenters. onCreate takes the storage and API helper from the shopping cart component,
 * then builds one ShoppingCartService over this screen's disposables and gives it to both
 * presenters. calculateShoppingCart keeps its request in those same disposables, and
 * loadShoppingCart passes them to cartApi. onStop and hideLoading clear them. Pairs added through
 * addCallbacks hear about each calculated cart and each calculation failure.
 */
package com.torlanix.module.shoppingcart.ui

import android.os.Bundle
import androidx.annotation.NonNull
import cartapi.ShoppingCartApiClient
import cartcomponent.ShoppingCartComponentImpl
import app.cart.CartUpdateCallback as ShoppingCartLoadCallback
import app.cart.ErrorCallback
import app.prilavik.PrilaVikComponent as CartProvider
import app.prilavik.PrilaVikGiftComponent as CartBus
import app.shoppingcart.di.ShoppingCartComponentProvider as ShoppingCartComponentHolder
import cartdata.ShoppingCartApiHelper
import cartdata.ShoppingCartFailCallback
import cartdata.ShoppingCartStorage
import cartloader.ShoppingCartLoader
import cartservice.CartOptions
import cartservice.ShoppingCartService
import com.google.android.exoplayer2.source.w_2
import com.google.gson.JsonParser
import com.torlanix.activity.NyActionBarActivity
import com.torlanix.base.config.AppConfig
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4
import errorhandling.ApiErrorReporter
import errors.MemberZoneErrorCode
import io.reactivex.disposables.Disposable
import json.GsonProvider as GsonFactory
import rx.BaseSubscriber
import m4.CompositeDisposableHelper as DisposableManager
import shoppingcart.callbacks.ShoppingCartView as ShoppingCartDataProvider

abstract class AbsShoppingCartDataActivity : NyActionBarActivity(), ShoppingCartDataProvider, ShoppingCartLoader {
    lateinit var presenter: CartProvider
    lateinit var cartPresenter: CartBus

    lateinit var cartStorage: ShoppingCartStorage
    lateinit var cartApi: ShoppingCartApiHelper

    /**
     * Collects the subscription from calculateShoppingCart and is passed to ShoppingCartService
     * and cartApi; clearing it cancels whatever it holds, so those subscribers get no further
     * results.
     */
    val disposables: DisposableManager = DisposableManager()

    final override fun hideLoading() {
        disposables.clear()
    }

    final override fun getDataSource(): DisposableManager {
        return disposables
    }

    final override fun getCartProvider(): CartProvider {
        return presenter
    }

    final override fun getCartBus(): CartBus {
        return cartPresenter
    }

    /** Callbacks told of each cart this screen loads or calculates, until removed. */
    private val cartCallbacks = ArrayList<Pair<ShoppingCartLoadCallback, ErrorCallback>>()

    final override fun addCallbacks(cartUpdateCallback: ShoppingCartLoadCallback, errorCallback: ErrorCallback) {
        cartCallbacks.add(cartUpdateCallback to errorCallback)
    }

    final override fun removeCallbacks(cartUpdateCallback: ShoppingCartLoadCallback, errorCallback: ErrorCallback) {
        // Pair is a data class, so this removes the first entry whose two callbacks equal the
        // given ones; passing an error callback other than the one that was added leaves the entry
        // in place.
        cartCallbacks.remove(cartUpdateCallback to errorCallback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The cast throws ClassCastException if the holder returns another implementation.
        // cartStorage and cartApi are set before super.onCreate, while presenter and cartPresenter
        // exist only after it; reading either presenter earlier throws
        // UninitializedPropertyAccessException.
        val component = ShoppingCartComponentHolder.get() as ShoppingCartComponentImpl
        cartStorage = component.shoppingCartStorage
        cartApi = component.shoppingCartApiHelper
        super.onCreate(savedInstanceState)

        val shoppingCartSettings = AppConfig.getShopId()
        val shoppingCartAPI = ShoppingCartService(disposables, shoppingCartSettings)
        presenter = CartProvider(this, shoppingCartAPI, CartOptions())
        cartPresenter = CartBus(this, shoppingCartAPI, CartOptions())
    }

    final override fun onStop() {
        disposables.clear()
        super.onStop()
    }

    final override fun calculateShoppingCart(loadCallback: ShoppingCartLoadCallback?, failCallback: ShoppingCartFailCallback) {
        disposables.add(
            w_2.a(
                ShoppingCartApiClient.getService().calculateShoppingCart(
                    cartStorage.getShoppingCart(),
                    AppConfig.getAppVersion()
                ),
                "compose(...)"
            ).subscribeWith(object : BaseSubscriber<String>() {
                override fun onNext(jsonString: String) {
                    // The raw JSON is stored before parsing, so storage holds the server's result
                    // even if Gson parsing then throws.
                    cartStorage.setShoppingCart(jsonString)
                    val cart = GsonFactory.gson.fromJson(JsonParser.parseString(jsonString), ShoppingCartV4::class.java)
                    // The caller's optional callback runs first, then the update half of every
                    // pair added through addCallbacks.
                    loadCallback?.onCartUpdated(cart)
                    cartCallbacks.forEach { it.first.onCartUpdated(cart) }
                }

                override fun onError(t: Throwable) {
                    // Failures go to the required failCallback and to the error half of each
                    // registered pair, both with the same code and throwable.
                    failCallback.onFail(
                        ApiErrorReporter.ErrorSource.ApiServer,
                        "103",
                        t
                    )
                    cartCallbacks.forEach { it.second.handleError(MemberZoneErrorCode.ApiErrorInfo.ApiServer, "103", t) }
                }
            }) as Disposable
        )
    }

    final override fun loadShoppingCart(loadCallback: ShoppingCartLoadCallback?, @NonNull failCallback: ShoppingCartFailCallback) {
        // Delegates to cartApi with this screen as loader and its disposables; unlike
        // calculateShoppingCart, this method does not notify the pairs in cartCallbacks itself.
        cartApi.getShoppingCart(
            this,
            disposables,
            loadCallback,
            failCallback
        )
    }
}
