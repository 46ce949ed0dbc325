/*
 * All tracking methods pass through record, which appends an Event with the method name and its
 * arguments to events under a lock and writes it to the debug log. The screen-view methods first
 * store the screen name and then record it as the first argument. The companion creates one shared
 * tracker lazily, and every accessor returns it: getInstance, instance, getTracker, the instance
 * property, instanceLazy and the nested Holder, Factory and AnalyticsCompanion objects. The token
 * changes only through updateToken, and eventUUID is made once per process.
 */
package analytics

import android.util.Log
import java.util.UUID

/**
 * Stand-in for the analytics service (which can't be had here). Events are recorded locally (kept in [events] and written to the log); nothing
 * is sent to an outside service.
 */
class AnalyticsTracker() {

    /** One recorded call: the method name and its arguments. */
    data class Event(val name: String, val params: List<Any?>)

    /**
     * record adds to this list while holding a lock on the list itself. Code that iterates it
     * while other threads record should lock on the same list.
     */
    val events: MutableList<Event> = mutableListOf()
    /**
     * This starts empty and is changed only by screen(); a null name is stored as "".
     */
    private var screenName: String = ""
    /**
     * This stays null until updateToken sets it.
     */
    private var token: String? = null

    /**
     * toList copies the vararg array, so later changes to the caller's array do not alter the
     * event. The log line is the data class text, for example Event(name=trackEvent, params=[a,
     * 1]).
     */
    private fun record(name: String, params: Array<out Any?>) {
        val event = Event(name, params.toList())
        synchronized(events) { events.add(event) }
        Log.d("AnalyticsTracker", event.toString())
    }

    fun getScreenName(): String = screenName
    /** The screen last tracked. */
    val lastView: String get() = screenName
    fun getAppsFlyerToken(): String? = token
    fun setup(vararg p: Any?) = record("setup", p)
    /**
     * Kotlin picks this overload over the vararg one for a Context and three strings; both record
     * the name "setup".
     */
    fun setup(context: android.content.Context, qrCodeFirst: String?, qrCodeSecond: String?, qrCodeThird: String?) =
        record("setup", arrayOf(context, qrCodeFirst, qrCodeSecond, qrCodeThird))
    fun setUser(vararg p: Any?) = record("setUser", p)
    fun setUserProperties(vararg p: Any?) = record("setUserProperties", p)
    /**
     * Arguments are stored as given, so trackEvent("a", 1) records Event("trackEvent", ["a", 1]).
     */
    fun trackEvent(vararg p: Any?) = record("trackEvent", p)
    fun logEvent(vararg p: Any?) = record("logEvent", p)
    fun sendEvent(vararg p: Any?) = record("sendEvent", p)
    /**
     * For three string arguments this overload is picked over the vararg one, and it records the
     * same name, so the two calls cannot be told apart in events.
     */
    fun sendEvent(category: String?, action: String?, label: String?) = record("sendEvent", arrayOf(category, action, label))
    fun sendGaEvent(vararg p: Any?) = record("sendGaEvent", p)
    fun sendClickEvent(vararg p: Any?) = record("sendClickEvent", p)
    fun trackClickEvent(vararg p: Any?) = record("trackClickEvent", p)
    fun trackClick(vararg p: Any?) = record("trackClick", p)
    fun trackError(vararg p: Any?) = record("trackError", p)
    fun trackItems(vararg p: Any?) = record("trackItems", p)
    fun trackRecommendProducts(vararg p: Any?) = record("trackRecommendProducts", p)
    fun trackSortOrder(vararg p: Any?) = record("trackSortOrder", p)
    fun trackProductClick(vararg p: Any?) = record("trackProductClick", p)
    fun trackLogin(vararg p: Any?) = record("trackLogin", p)
    fun trackLocationView(vararg p: Any?) = record("trackLocationView", p)
    fun trackBuyAgain(vararg p: Any?) = record("trackBuyAgain", p)
    fun trackAddToWishList(vararg p: Any?) = record("trackAddToWishList", p)
    fun trackFaAddToWishList(vararg p: Any?) = record("trackFaAddToWishList", p)
    fun trackFaEvent(vararg p: Any?) = record("trackFaEvent", p)
    fun trackSkuAddToWishList(vararg p: Any?) = record("trackSkuAddToWishList", p)
    fun trackRemoveFromWishlist(vararg p: Any?) = record("trackRemoveFromWishlist", p)
    fun prepareAddToCartTracking(vararg p: Any?) = record("prepareAddToCartTracking", p)
    fun trackAddToCart(vararg p: Any?) = record("trackAddToCart", p)
    fun trackAddToCartItem(vararg p: Any?) = record("trackAddToCartItem", p)
    fun trackAddToCartGoogleAnalytics(vararg p: Any?) = record("trackAddToCartGoogleAnalytics", p)
    fun trackAddToCartEvent(vararg p: Any?) = record("trackAddToCartEvent", p)
    fun logAddToCartEvent(vararg p: Any?) = record("logAddToCartEvent", p)
    fun trackFaAddToCart(vararg p: Any?) = record("trackFaAddToCart", p)
    /** A fresh id that ties an add-to-cart event to its source. */
    fun getTrackingSource(): String = UUID.randomUUID().toString()
    fun sendShareEvent(vararg p: Any?) = record("sendShareEvent", p)
    fun sendProductEvent(vararg p: Any?) = record("sendProductEvent", p)
    fun sendBrandEvent(vararg p: Any?) = record("sendBrandEvent", p)
    fun sendFaClickEvent(vararg p: Any?) = record("sendFaClickEvent", p)
    fun sendGaAction(vararg p: Any?) = record("sendGaAction", p)
    fun sendShippingInfo(vararg p: Any?) = record("sendShippingInfo", p)
    fun sendPaymentInfo(vararg p: Any?) = record("sendPaymentInfo", p)
    fun sendPaymentType(vararg p: Any?) = record("sendPaymentType", p)
    fun sendCheckoutStep(vararg p: Any?) = record("sendCheckoutStep", p)
    fun sendFaCheckoutStep(vararg p: Any?) = record("sendFaCheckoutStep", p)
    fun sendPurchase(vararg p: Any?) = record("sendPurchase", p)
    fun sendEcommercePurchase(vararg p: Any?) = record("sendEcommercePurchase", p)

    /** Records that the app was opened through the deep link [uri]. */
    fun createAction(uri: android.net.Uri?) = record("createAction", arrayOf(uri))

    /**
     * For example, trackScreen("Home", 3) sets screenName to "Home" and records
     * Event("trackScreen", ["Home", 3]).
     */
    fun trackScreen(name: String?, vararg p: Any?) = screen("trackScreen", name, p)
    fun logScreenView(name: String?, vararg p: Any?) = screen("logScreenView", name, p)
    fun sendScreenView(name: String?, vararg p: Any?) = screen("sendScreenView", name, p)
    fun sendGaScreen(name: String?, vararg p: Any?) = screen("sendGaScreen", name, p)
    fun sendFaScreen(name: String?, vararg p: Any?) = screen("sendFaScreen", name, p)
    fun sendFaScreenView(name: String?, vararg p: Any?) = screen("sendFaScreenView", name, p)

    /**
     * The screen name is stored before the event is recorded. A null name is kept as null in the
     * params but stored as "".
     */
    private fun screen(method: String, name: String?, p: Array<out Any?>) {
        screenName = name.orEmpty()
        record(method, arrayOf(name, *p))
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so only one shared tracker is created even with
         * concurrent first calls.
         */
        private val shared by lazy { AnalyticsTracker() }

        @JvmStatic fun getInstance(): AnalyticsTracker = shared
        @JvmStatic fun instance(): AnalyticsTracker = shared
        @JvmStatic fun getTracker(): AnalyticsTracker = shared
        /** Records a coroutine's uncaught error as an analytics error. */
        val analyticsErrorHandler = kotlinx.coroutines.CoroutineExceptionHandler { _, error -> shared.trackError(error) }
        val instance: AnalyticsTracker @JvmName("instanceValue") get() = shared
        val instanceHolder get() = Holder
        /**
         * The lambda given here returns the same shared tracker.
         */
        @JvmField val instanceLazy = ur.LazyValue { shared }

        /**
         * This records Event("trackEvent", [category, action, label]) on the shared tracker.
         */
        @JvmStatic fun trackEvent(category: String?, action: String?, label: String?) =
            shared.trackEvent(category, action, label)

        /**
         * The instance has no logPaymentInfo method, so this calls the private record directly.
         */
        @JvmStatic fun logPaymentInfo(vararg p: Any?) = shared.record("logPaymentInfo", p)

        /**
         * This is the only writer of token, and it takes no lock.
         */
        @JvmStatic fun updateToken(token: String?) {
            shared.token = token
        }

        /**
         * This returns a new random id on each call, unlike getEventUUID.
         */
        @JvmStatic fun uuid(): String = UUID.randomUUID().toString()

        /**
         * This is set once when the companion is initialised, so it stays the same for the whole
         * process.
         */
        private val eventUUID = uuid()
        /** Ties the events of one run together. */
        @JvmStatic fun getEventUUID(): String = eventUUID
    }

    /** Same shared, for callers that go through this name. */
    object AnalyticsCompanion {
        @JvmStatic fun getInstance(): AnalyticsTracker = shared
    }

    object Holder {
        @JvmStatic fun getInstance(): AnalyticsTracker = shared
    }

    object Factory {
        @JvmStatic fun getInstance(): AnalyticsTracker = shared
    }
}
