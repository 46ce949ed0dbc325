/*
 * Runs the cart screen. onCreate logs the entry, sets up the toolbar and back handling, and
 * decides preview mode from the web cart settings. It then either loads a send-to-cart code or
 * calls showPreviewOrCart. Showing the cart needs two independent loads, the cart and the shipping
 * and pay types: loadCart and onMessage clear isCartLoaded and isPayTypeLoaded before starting
 * them, and showDaldeNex changes fragments only once both flags are true again. isPendingResume
 * carries a load that waits on login over to onResume, and fragment changes go through
 * FragmentTransactionBuilder into the shared content frame.
 */
package com.torlanix.module.shoppingcart.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.annotation.NonNull
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import apierror.ApiErrorCallback
import app.shoppingcart.paytype.PayTypeData as CartDataHolder
import app.shoppingcart.paytype.ShippingTypeData as ShoppingCartNavigator
import barcode.BarCodeHelper
import cartui.CrashLogMessage
import com.google.android.exoplayer2.source.w_2
import com.torlanix.base.agatha.AgathaLogger
import com.torlanix.base.api.TorlaNixApiClientV2
import com.torlanix.base.config.AppConfig
import com.torlanix.base.config.ShoppingCartWebViewConfig as CartV2Config
import com.torlanix.module.shoppingcart.service.OnShoppingCartErrorListener as ShoppingCartNavigation
import com.torlanix.base.router.args.ShoppingCartActivityArgs
import com.torlanix.module.shoppingcart.R
import com.torlanix.module.shoppingcart.ui.daldenex.ShoppingCartDaldeNexFragment
import com.torlanix.module.shoppingcart.ui.payready.TaiwanPayReadyFragment
import com.torlanix.module.shoppingcart.ui.preview.ShoppingCartPreviewFragment
import navigation.FragmentTransactionBuilder
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import logdata.LogAttribute
import login.LoginRouter
import login.LoginManager as MemberState
import permission.PermissionManager
import theme.DrawableUtility
import app.view.util.StringChecks
import app.view.util.ThemeManager
import analytics.AnalyticsTracker as TrackingManager
import shoppingcart.callbacks.AccountStateHandler as ResumeCartCallback
import shoppingcart.callbacks.CartUpdateListener as CartLoadedCallback
import shoppingcart.callbacks.CombinePayAndShippingFunction as ShippingPayTypeZipper
import shoppingcart.callbacks.EmptyPayTypeFunction as PayTypeChannelFallback
import shoppingcart.callbacks.ReachQtyErrorHandler as ShippingPayTypeLoadedCallback
import shoppingcart.callbacks.SendToCartFailListener as SendToCartCallback
import shoppingcart.callbacks.ShoppingCartBackCheck as BackPressedCallback
import shoppingcart.callbacks.ShoppingCartBackClickListener as NavigationBackClickListener
import shoppingcart.callbacks.ShoppingCartLoadObserver as ShippingPayTypeSubscriber
import util.BackPressHelper
import util.CrashlyticsHelper as CrashReportHelper
import webcart.WebShoppingCartManager

open class ShoppingCartActivity : AbsShoppingCartDataActivity(), ShoppingCartNavigation {

    lateinit var progressBar: ProgressBar

    lateinit var shoppingCartNavigator: ShoppingCartNavigator
    lateinit var cartDataHolder: CartDataHolder
    @JvmField var sendToCartBundle: Bundle? = null

    /**
     * Together with isPayTypeLoaded, gates showDaldeNex; each flag is reset when its load starts
     * and must be true again before the fragment changes.
     */
    @JvmField var isCartLoaded = false
    @JvmField var isPayTypeLoaded = false
    var isReturningFromCheckout = false

    var isPendingResume = false
    var isPreviewMode = false

    final override fun loadCart() {
        if (MemberState.isLoggedIn()) {
            progressBar.visibility = View.VISIBLE
            // Clearing the flag first keeps showDaldeNex from running on a stale cart while
            // this reload is in flight.
            isCartLoaded = false
            loadShoppingCart(CartLoadedCallback(this), ApiErrorCallback(this))
            loadShippingAndPayTypes()
            isPendingResume = false
        } else {
            // Remembered so onResume can load the cart after the login screen, though onResume
            // retries only in preview mode.
            isPendingResume = true
            LoginRouter.getInstance().openLogin(this, null)
        }
    }

    /** 讀取 Ship Type / Pay Type */
    fun loadShippingAndPayTypes() {
        // Reset so showDaldeNex waits for this new pair of results.
        isPayTypeLoaded = false
        val loadedCallback = ShippingPayTypeLoadedCallback(this)

        // Zip emits a combined result only once both requests have emitted. An error from the
        // pay-type channel list is turned into a value by PayTypeChannelFallback, but an error
        // from the display settings request still ends the stream with an error for the
        // subscriber.
        val zipSource = Flowable.zip(
            w_2.a(
                TorlaNixApiClientV2.cdnService.getShopPayShippingTypeDisplaySettingList(
                    AppConfig.getShopId(), AppConfig.getAppVersion()
                ),
                "compose(...)"
            ),
            w_2.a(
                TorlaNixApiClientV2.getWebApiService().getPayTypeChannelList(
                    AppConfig.getShopId()
                ),
                "compose(...)"
            )
                .onErrorReturn(PayTypeChannelFallback()),
            ShippingPayTypeZipper()
        )

        // Kept in disposables so onStop cancels it; a result arriving after that never reaches
        // loadedCallback.
        disposables.add(zipSource.subscribeWith(ShippingPayTypeSubscriber(loadedCallback)) as Disposable)
    }

    fun showPreviewOrCart() {
        // Preview mode shows the preview fragment without loading anything; otherwise the cart and
        // the pay types are loaded.
        if (isPreviewMode) {
            FragmentTransactionBuilder().apply {
                fragment = ShoppingCartPreviewFragment()
                tag = "ShoppingCartPreviewFragment"
                name = "ShoppingCartPreviewFragment"
                containerId = R.id.shoppingcart_content_frame
                commit(this@ShoppingCartActivity)
            }
        } else {
            loadCart()
        }
    }

    /** Ship Type / Pay Type 與購物車都讀取完成後，顯示 DaldeNex */
    fun showDaldeNex() {
        // With only one of the two loads done this does nothing; only a call made once both flags
        // are true changes fragments.
        if (isPayTypeLoaded && isCartLoaded) {
            progressBar.visibility = View.GONE
            // Pops back to the entry tagged ShoppingCartDaldeNexFragment instead of adding a new
            // one, and clears the flag so the next load adds normally.
            if (isReturningFromCheckout) {
                isReturningFromCheckout = false
                FragmentTransactionBuilder().apply {
                    this.function = FragmentTransactionBuilder.FunctionType.PopStack
                    tag = "ShoppingCartDaldeNexFragment"
                }.commit(this)
            } else {
                val daldeNexFragment: Fragment = ShoppingCartDaldeNexFragment()
                val bundle = Bundle()
                // nospace is false here; onClose passes true when it pops the same tag.
                bundle.putBoolean("com.torlanix.shoppingcartv4.nospace", false)
                daldeNexFragment.arguments = bundle
                FragmentTransactionBuilder().apply {
                    fragment = daldeNexFragment
                    name = "ShoppingCartDaldeNexFragment"
                    containerId = R.id.shoppingcart_content_frame
                    // In preview mode the fragment is added to the back stack under the preview
                    // tag, the same tag onRetry pops.
                    if (isPreviewMode) {
                        tag = "ShoppingCartPreviewFragment"
                        this.function = FragmentTransactionBuilder.FunctionType.AddStack
                    }
                }.commit(this)
            }
        }
    }

    final override fun onRetry() {
        // Clears the web cart held by the shared manager, then pops the back stack entry tagged
        // ShoppingCartPreviewFragment.
        WebShoppingCartManager.getInstance(this).setWebShoppingCart(null)
        FragmentTransactionBuilder().apply {
            this.function = FragmentTransactionBuilder.FunctionType.PopStack
            tag = "ShoppingCartPreviewFragment"
            name = "ShoppingCartPreviewFragment"
        }.commit(this)
    }

    // Override 自 ShoppingCartNavigation
    final override fun onMessage(message: String) {
        // Marks the reload as a return from checkout so showDaldeNex pops rather than adds.
        isReturningFromCheckout = true
        // Flags are reset as in loadCart, but there is no login check and no progress bar here;
        // the message text is not used.
        isCartLoaded = false
        loadShoppingCart(CartLoadedCallback(this), ApiErrorCallback(this))
        loadShippingAndPayTypes()
    }

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 轉送給 TaiwanPayReadyFragment
        supportFragmentManager.fragments.forEach { fragment ->
            if (fragment is TaiwanPayReadyFragment) {
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 記錄進入舊版購物車的事件
        val crashReportHelper = CrashReportHelper.getInstance()
        val trackingManager = TrackingManager.getInstance()
        val agathaLogger = AgathaLogger.getInstance(AgathaLogger.defaultLogType, this)
        val isCartV2Enable = CartV2Config(this).isCartV2Enabled()
        val lastView = trackingManager.lastView
        val eventUUID = TrackingManager.getEventUUID()
        // Logs whether the web cart is enabled, the last tracked view and the event UUID, and the
        // same values go to the crash reporter below.
        agathaLogger.log(
            listOf(
                LogAttribute.create(isCartV2Enable, "isCartV2Enable"),
                LogAttribute.create(lastView, "lastView"),
                LogAttribute.create(eventUUID, "eventUUID")
            )
        )
        crashReportHelper.getCrashlytics().setCustomKey("isWebShoppingCartEnable", isCartV2Enable)
        crashReportHelper.log(CrashLogMessage("EnteringOldCart! UUID: $eventUUID, viewFrom: $lastView"))

        setContentView(R.layout.shoppingcart_main_activity)
        BackPressHelper.registerBackCallback(this, BackPressedCallback(this))
        progressBar = requireViewById(R.id.shoppingcart_progressbar)
        requireViewById<Toolbar>(R.id.activity_main_toolbar).apply {
            setSupportActionBar(this)
            setActionBarTitle(getString(R.string.actionbar_title_cart))
            navigationIcon = DrawableUtility.getMaterialIconDrawable(
                this@ShoppingCartActivity,
                R.string.icon_common_back,
                color = ThemeManager.getInstance().getThemeColor(StringChecks.getThemeColorType(), R.color.default_sub_theme_color)
            )
            setNavigationOnClickListener(NavigationBackClickListener(this@ShoppingCartActivity))
        }

        // Empty code values are sent as null rather than as empty strings.
        BarCodeHelper(this).let { helper ->
            TrackingManager.getInstance().setUserProperties(
                this,
                helper.getCode().ifEmpty { null },
                helper.getCodeType().ifEmpty { null },
                helper.getCodeSource().ifEmpty { null }
            )
        }

        val webShoppingCart = ShoppingCartActivityArgs.fromBundle(intent.extras).webShoppingCart
        WebShoppingCartManager.getInstance(this).setWebShoppingCart(webShoppingCart)
        // Preview mode applies only when the web cart is enabled and no web cart came in the
        // launch arguments; for example, enabled with a cart passed in gives false, so the normal
        // cart loads.
        isPreviewMode = WebShoppingCartManager.getInstance(this).isEnabled() && webShoppingCart == null
        if (MemberState.isLoggedIn()) {
            // Cart settings are fetched only for logged-in members; guests skip this request.
            val errorCallback = ShoppingCartErrorCallback(this)
            cartApi.fetchCartSetting(
                AppConfig.getShopId(),
                disposables,
                errorCallback
            )
        }
        sendToCartBundle = intent?.getBundleExtra("sendToCartCode")
        // A non-empty send-to-cart code shows the progress bar, starts that load and returns
        // early, so showPreviewOrCart is not called; a missing or empty code falls through to it.
        intent?.getStringExtra("sendToCartCode")?.let {
            if (it.isNotEmpty()) {
                progressBar.visibility = View.VISIBLE
                cartApi.loadSendToCart(disposables, SendToCartCallback(this), it)
                return
            }
        }
        showPreviewOrCart()
    }

    final override fun onDestroy() {
        super.onDestroy()
        // Clears the web cart in the shared manager so it no longer holds this screen's cart once
        // the screen is gone.
        WebShoppingCartManager.getInstance(this).setWebShoppingCart(null)
    }

    final override fun onRequestPermissionsResult(
        requestCode: Int,
        @NonNull permissions: Array<String>,
        @NonNull grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only this request code is forwarded; handler!! throws NullPointerException if no handler
        // is set when the result arrives.
        if (requestCode == 101) {
            PermissionManager.handler!!.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    final override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onCreate.
        cartApi.refresh(disposables, ResumeCartCallback(this))
        if (isPreviewMode && isPendingResume) {
            // Cleared before the login check, so a member who is still logged out on return gets
            // no further retry until loadCart sets the flag again.
            isPendingResume = false
            if (MemberState.isLoggedIn()) {
                loadCart()
            }
        }
    }

    final override fun onClose() {
        // Pops back to the DaldeNex entry with nospace set to true, the opposite of the value
        // showDaldeNex gives it when adding.
        val bundle = Bundle()
        bundle.putBoolean(
            "com.torlanix.shoppingcartv4.nospace",
            true
        )
        FragmentTransactionBuilder().apply {
            function = FragmentTransactionBuilder.FunctionType.PopStack
            tag = "ShoppingCartDaldeNexFragment"
            name = "ShoppingCartDaldeNexFragment"
            arguments = bundle
        }.commit(this)
    }
}
