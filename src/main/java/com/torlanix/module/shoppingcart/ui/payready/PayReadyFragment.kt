/*
 * Base web page for the checkout pay step: it wraps a web-view fragment, puts a step header above
 * it and registers itself as the "android" JavaScript object. onAttach must set the data manager
 * before onCreate reads the current cart; onCreate may reset cookies, onCreateView builds the
 * layout and onActivityCreated sends checkout analytics. handleUrlChanged switches the header and
 * records pay and finish screens, using per-instance flags so each one-time event fires once.
 * Purchase events are matched against stored transaction codes so the same order is not reported
 * twice; subclasses supply the pay URL and the payment action.
 */
package com.torlanix.module.shoppingcart.ui.payready

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.torlanix.base.config.AppConfig
import com.torlanix.base.config.ShoppingCartWebViewConfig
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4
import com.torlanix.nineyiwebview.core.receiver.WebMessage
import com.torlanix.utils.CookieRemoveCallback
import com.torlanix.utils.TraceUtils
import com.torlanix.web.WebViewWithControlsFragment
import app.api.WebUrlBuilder
import app.callback.PageCallback
import app.deeplink2.TelriNexPrefs
import app.resources.IdRes2
import app.resources.ShoppingCartLayoutIds
import app.shoppingcart.di.ShoppingCartComponentImpl
import app.shoppingcart.di.ShoppingCartComponentProvider
import util.StringUtils
import app.view.helper.ShoppingCartCountHelper
import app.view.util.ThemeManager
import ads.tracking.AdTrackingStore
import analytics.AnalyticsTracker
import cart.CheckoutSummaryView
import com.torlanix.base.agatha.AgathaTracker
import na.AppStrings
import res.ColorRes
import ecommerce.EcommerceData
import jsbridge.PayJsBridge
import org.json.JSONException
import prefs.PayFinishPrefs
import tech.cherri.tpdirect.exception.TPDEasyWalletException
import tracking.TrackingEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Suppress("MemberVisibilityCanBePrivate")
abstract class PayReadyFragment : WebViewWithControlsFragment(), PayJsBridge {
    /**
     * Snapshot of the current cart, read in onCreate and again in onActivityCreated; purchase
     * reporting is skipped while it is null.
     */
    var shoppingCartData: ShoppingCartV4? = null
    /**
     * Set only in onActivityCreated, and only when the host activity implements PageCallback.
     */
    var paymentListener: PageCallback? = null
    lateinit var topView: View

    lateinit var shoppingCartDataManager: CheckoutSummaryView

    /**
     * Built on first use because it needs requireContext(), so it must not be read before the
     * fragment is attached.
     */
    val adTrackingLazy = lazy {
        ShoppingCartWebViewConfig(requireContext())
    }

    /**
     * Reads the web-view flag once and caches it, so later config changes do not switch modes for
     * this fragment instance.
     */
    val globalPayReadyFlag = lazy {
        adTrackingLazy.value.isShoppingCartWebViewEnabled
    }

    /**
     * Plain fields, so these once-only guards start over with each new fragment instance.
     */
    var payTracked = false

    var payFinishTracked = false
    var payFinishEventTracked = false

    abstract fun getPayUrl(): String

    @Throws(JSONException::class, TPDEasyWalletException::class)
    abstract fun performPayment(payProcessDataStr: String, paymentType: String)

    @JavascriptInterface
    @Throws(JSONException::class, TPDEasyWalletException::class)
    override fun onClickPaymentButton(payProcessDataStr: String, paymentType: String) {
        // Called by page script; any JSONException or TPDEasyWalletException from the subclass
        // propagates unchanged.
        performPayment(payProcessDataStr, paymentType)
    }

    fun isGlobalPayReady(): Boolean = globalPayReadyFlag.value

    /**
     * Final so subclasses cannot skip the cookie setup or the cart read done before
     * super.onCreate.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        val arguments = arguments
        // The reset runs when there are no arguments or the flag is missing or true;
        // PayReadyActivity passes false, so it skips all of this.
        if (arguments == null || arguments.getBoolean("reinit.cookie.with.adtrack.id", true)) {
            val adTrackingHelper = AdTrackingStore(activity)
            val mContext = activity

            CookieManager.getInstance().removeAllCookies(CookieRemoveCallback())

            // 處理cookies的清除後續動作
            val eventInfo = TraceUtils.TraceEvent.Empty
            TraceUtils.clearCookies(mContext, eventInfo)
            // A stored tracking id is used for trace-fr only while tracking is active; in every
            // other case "direct" is saved and sent instead, e.g. no stored id gives
            // trace-fr=direct.
            if (adTrackingHelper.preferences.contains("AdTrackingHelper.adtrackid")) {
                if (adTrackingHelper.isTrackingActive()) {
                    TraceUtils.setCookie(
                        WebUrlBuilder.getBaseUrl(),
                        "trace-fr",
                        adTrackingHelper.preferences.getString("AdTrackingHelper.adtrackid", ""),
                        AppConfig.AppConfigInstance.getCookieDomain(),
                        eventInfo
                    )
                } else {
                    adTrackingHelper.saveTrackingId("direct")
                    TraceUtils.setCookie(
                        WebUrlBuilder.getBaseUrl(),
                        "trace-fr",
                        "direct",
                        AppConfig.AppConfigInstance.getCookieDomain(),
                        eventInfo
                    )
                }
            } else {
                adTrackingHelper.saveTrackingId("direct")
                TraceUtils.setCookie(
                    WebUrlBuilder.getBaseUrl(),
                    "trace-fr",
                    "direct",
                    AppConfig.AppConfigInstance.getCookieDomain(),
                    eventInfo
                )
            }
        }

        // Depends on onAttach having already set shoppingCartDataManager; otherwise the lateinit
        // read throws.
        shoppingCartData = shoppingCartDataManager.getCurrentShoppingCart()

        super.onCreate(savedInstanceState)
    }

    final override fun onAttach(context: Context) {
        // Assigned before super.onAttach so the manager exists before any later lifecycle step
        // uses it.
        shoppingCartDataManager =
            (ShoppingCartComponentProvider.shoppingCartComponent as ShoppingCartComponentImpl).shoppingCartDataManager
        super.onAttach(context)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as? PageCallback)?.let {
            paymentListener = it
        }

        // Read again here so analytics use the cart as it stands once the activity exists.
        shoppingCartData = shoppingCartDataManager.getCurrentShoppingCart()
        shoppingCartData?.let {
            // Reports checkout step 3, which matches the step-3 header that onCreateView
            // highlights.
            AnalyticsTracker.getInstance().sendCheckoutStep(
                getString(AppStrings.fa_payment_shipment),
                3,
                null,
                null
            )
            // Payment and shipping events are sent only when the selected group and its type value
            // are present; either one may be sent without the other.
            it.shoppingCartData?.selectedCheckoutPayTypeGroup?.statisticsTypeDef?.let { statisticsTypeDef ->
                val afToken = AnalyticsTracker.getInstance().getAppsFlyerToken()
                AnalyticsTracker.getInstance().sendPaymentType(activity, statisticsTypeDef, afToken)
                AnalyticsTracker.getInstance().sendPaymentInfo(statisticsTypeDef, afToken)
            }
            it.shoppingCartData?.selectedCheckoutShippingTypeGroup?.shippingProfileTypeDef?.let { shippingProfileTypeDef ->
                AnalyticsTracker.getInstance().sendShippingInfo(shippingProfileTypeDef)
            }
        }
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with a null root; the web view is added into this layout further down.
        val view = inflater.inflate(ShoppingCartLayoutIds.shoppingcart_write_info, null)
        val layout = view.requireViewById<LinearLayout>(IdRes2.shoppingcart_write_info_root)
        layout.requireViewById<View>(IdRes2.cl_shoppingcart_step_tab).let {
            // Kept for handleUrlChanged, which shows or hides this step header as the page URL
            // changes.
            topView = it
        }
        val stepThreeText: TextView = layout.requireViewById(IdRes2.tv_shoppingcart_step3)
        val stepThreeProgress: View = layout.requireViewById(IdRes2.view_shoppingcart_step3_progress)

        // The step-3 label and progress bar are tinted only while a context is available.
        context?.let { mContext ->
            stepThreeText.setTextColor((ThemeManager.getInstance().resolveColor(ContextCompat.getColor(mContext, ColorRes.cms_color_regularRed))))
            stepThreeProgress.setBackgroundColor(ThemeManager.getInstance().resolveColor(ContextCompat.getColor(mContext, ColorRes.cms_color_regularRed)))
        }

        // The parent fragment creates the web view, which is appended below the step header inside
        // the same LinearLayout.
        val webViewView = super.onCreateView(inflater, container, savedInstanceState)
        layout.addView(webViewView)

        // Exposes every @JavascriptInterface method of this object to page script under the name
        // "android".
        getWebView()?.addJavascriptInterface(this, "android")
        return view
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    fun handleUrlChanged(url: String) {
        // The header shows only on the pay URL outside global mode, e.g. pay URL with the flag off
        // gives VISIBLE plus updateControls; the finish page always gives GONE.
        if (StringUtils.containsPath(url, getPayUrl()) && !isGlobalPayReady()) {
            topView.visibility = View.VISIBLE
            updateControls()
        } else {
            topView.visibility = View.GONE
        }
        if (StringUtils.containsPath(url, getPayUrl())) {
            // The GA screen is sent on every visit to the pay URL, while the FA pay screen is sent
            // once per fragment.
            AnalyticsTracker.getInstance().sendGaScreen(getString(AppStrings.ga_fillin_shoppingcart_data))
            if (!payTracked) {
                payTracked = true
                AnalyticsTracker.getInstance().sendFaScreen(getString(AppStrings.fa_pay), null, null)
            }
        } else if (StringUtils.containsPath(url, "/Pay/Finish")) {
            // The cart count is refreshed on every finish-page hit, before the once-only block.
            ShoppingCartCountHelper.refreshItemCount(null)
            if (!payFinishTracked) {
                payFinishTracked = true
                val context = requireContext()
                val payFinishPrefs = PayFinishPrefs(context)
                // Pending payment data and type are cleared even in global mode, which returns
                // right after.
                payFinishPrefs.pendingPayData = ""
                payFinishPrefs.pendingPayType = ""
                if (isGlobalPayReady()) {
                    return
                }

                // Without a cart snapshot no finish analytics or purchase are sent, and
                // payFinishTracked stays true, so a later finish hit will not retry.
                val httpHeaders = shoppingCartData ?: return

                AnalyticsTracker.getInstance().sendGaScreen(getString(AppStrings.ga_shoppingcart_pay_finish))
                if (!payFinishEventTracked) {
                    payFinishEventTracked = true
                    AnalyticsTracker.getInstance().sendFaScreen(getString(AppStrings.fa_pay_finish), null, null)
                }

                val cookieManager = CookieManager.getInstance()
                val cookieString = cookieManager.getCookie(url)
                val cookie = HashMap<String, String>()
                if (!cookieString.isNullOrEmpty()) {
                    // Splits the cookie header into name/value pairs, e.g. "a=1; TelriNexCode=X9"
                    // gives {a=1, TelriNexCode=X9}.
                    for (str in cookieString.split("; ")) {
                        // Trailing empty parts are dropped, so "k=" leaves one part and is
                        // skipped; "k=a=b" keeps only "a".
                        val v = str.split("=").dropLastWhile { it.isEmpty() }.toTypedArray()
                        if (v.size >= 2) {
                            cookie[v[0]] = v[1]
                        }
                    }
                }

                val telriNexPrefs = TelriNexPrefs(context)
                if (cookie.containsKey("TelriNexCode")) {
                    cookie["TelriNexCode"]?.let { telriNexCode ->
                        if (telriNexPrefs.telriNexCode != telriNexCode) {
                            val afToken = androidx.compose.ui.graphics.vector.a_2.b()
                            AnalyticsTracker.getInstance()
                                .sendPurchase(context, httpHeaders, telriNexCode, afToken)
                            telriNexPrefs.telriNexCode = telriNexCode
                            AgathaTracker.Provider.getInstance(context)
                                .logTelriNexCode(telriNexCode, TrackingEvent.TelriNexCodeCookie.value)
                        }
                    }
                }
            }
        }
    }

    /**
     * Skipped in global mode, where sendTracking reports purchases instead.
     */
    @JavascriptInterface
    override fun sendPurchaseEvent(transactionId: String) {
        if (isGlobalPayReady()) {
            return
        }
        val context = requireContext()
        val telriNexPrefs = TelriNexPrefs(context)

        // Logged before any check, so the log records every call, including duplicates and calls
        // off the finish page.
        AgathaTracker.Provider.getInstance(requireContext())
            .logTelriNexCode(transactionId, TrackingEvent.JsInterfaceStart.value)
        // The comparison and purchase report run in a coroutine on the main thread, where the
        // WebView's url can be read.
        lifecycleScope.launch(Dispatchers.Main) {
            val savedTelriNexCode = telriNexPrefs.telriNexCode
            // Shares the saved TelriNexCode with the cookie path in handleUrlChanged, so whichever
            // path reports first stops the other from repeating that transaction.
            if (savedTelriNexCode != transactionId) {
                val url = getWebView()?.url
                if (StringUtils.containsPath(url, "/Pay/Finish")) {
                    shoppingCartData?.let { httpHeaders ->
                        val afToken = androidx.compose.ui.graphics.vector.a_2.b()
                        AnalyticsTracker.getInstance().sendPurchase(requireContext(), httpHeaders, transactionId, afToken)
                        telriNexPrefs.telriNexCode = transactionId
                        AgathaTracker.Provider.getInstance(requireContext())
                            .logTelriNexCode(transactionId, TrackingEvent.JsInterface.value)
                    }
                }
            }
        }
    }

    @JavascriptInterface
    fun sendTracking(postMessageData: String?) {
        // Only used in global mode, the reverse of the guards in handleUrlChanged and
        // sendPurchaseEvent.
        if (!isGlobalPayReady()) {
            return
        }
        val gson = Gson()
        // Null, blank or malformed input falls back to WebMessage(""), so nothing below runs
        // unless the type is exactly "EcommercePurchase".
        val webMessage = postMessageData?.let {
            if (!it.isBlank()) {
                try {
                    gson.fromJson(it, WebMessage::class.java)
                } catch (e: JsonSyntaxException) {
                    null
                }
            } else {
                null
            }
        } ?: WebMessage("")

        if (webMessage.type == "EcommercePurchase") {
            // Malformed purchase data becomes null and is ignored.
            val purchase = try {
                gson.fromJson(webMessage.data, EcommerceData::class.java)
            } catch (e: JsonSyntaxException) {
                null
            }

            // The id compare ignores case, e.g. stored "ABC" and incoming "abc" counts as already
            // sent; a null transactionId is stored as "".
            if (purchase != null && !adTrackingLazy.value.sentPurchaseEventTransactionId.equals(
                    purchase.transactionId,
                    true
                )
            ) {
                adTrackingLazy.value.sentPurchaseEventTransactionId = purchase.transactionId ?: ""
                AnalyticsTracker.getInstance().sendEcommercePurchase(requireContext(), purchase)
            }
        }
    }
}
