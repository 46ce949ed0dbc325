/*
 * Connects the host screen to the wallet SDK and to the app's coupon, e-carrier, member-card and
 * trades-history screens. Construction first writes the SDK key and server type to preferences. It
 * then builds a locale-aware wallet client and registers four activity-result launchers. The
 * ApiResult view model's LiveData events reach this class only after observeState, with launch
 * requests going to launchWallet. Deeplinks from processResult and calls to dispatchPage both end
 * in viewModel.openPage, while handleRedirect turns wallet-sdk-result URLs into in-app navigation.
 * Wallet and coupon results go to the current result listener, and permission and settings
 * outcomes go to the state listener.
 */
package app.wallet

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.torlanix.base.config.AppConfig2
import com.torlanix.base.router.args.MemberCardManagerActivityArgs
import com.torlanix.data.model.cytero.v2.CouponType
import com.garravio.sdk.wallet.StoredValueIdType as WalletCardType
import kotlinx.coroutines.runBlocking
import appinfo.AppBuilder
import p4.CouponListPage
import coupon.CouponListRouter
import ecarrier.QrCodeImageLoader
import localization.LocaleHelper
import logging.ExceptionLogger
import membercard.memberCardManagerRoute
import routing.createIntent
import tradeshistory.TradesHistoryType
import tradeshistory.tradesHistoryRoute
import walletconfig.SdkLocale
import qq.ServerType as ServerType2
import payments.preferences.PaymentsPreferences
import app.wallet.ui.ErrorNotifier
import app.wallet.ui.LaunchCheckAction
import app.wallet.ui.LaunchConfirmToPayAction
import app.wallet.ui.LaunchManageLambda
import com.garravio.sdk.wallet.WalletPage
import app.wallet.ui.LocaleAwareLauncher
import app.wallet.ui.PayOfflineLaunchAction
import app.wallet.ui.WalletResult
import app.wallet.ui.WalletResultContract
import app.api.WebUrlBuilder
import com.garravio.sdk.wallet.FunctionObserver

/**
 * Two controllers built on the same owner get the same ApiResult from ViewModelProvider, but each
 * has its own launchers and listeners.
 */
@StabilityInferred(parameters = 0)
internal class WalletController : ActionReducer {

    private val walletClient: LocaleAwareLauncher
    private val viewModel: ApiResult

    private val permissionLauncher: ActivityResultLauncher<String>
    private val settingsLauncher: ActivityResultLauncher<String>
    private val couponLauncher: ActivityResultLauncher<Intent>

    /**
     * Receives wallet and coupon results; both constructors set a DefaultResultListener last, and
     * setResultListener may replace it at any time.
     */
    private var resultListener: (WalletResult) -> Unit
    /**
     * Stays null until setStateListener is called; permission and settings outcomes that arrive
     * before then are dropped.
     */
    private var stateListener: ((Boolean) -> Unit)? = null

    /**
     * Guards observeState so the three LiveData observers are attached at most once per
     * controller.
     */
    private var observing = false
    /**
     * Set by a Coupon redirect and read in onCouponResult to pick the page reopened after the
     * coupon list; null means none.
     */
    private var exitPage: AddCreditCardFragment? = null

    /**
     * Must run while the activity is still being created, because registerForActivityResult throws
     * once the owner has reached STARTED; the fragment constructor has the same rule.
     */
    constructor(activity: ComponentActivity) {
        // Runs first so the publishable key and server type are in preferences before the wallet
        // client below is built.
        initSdk(activity)

        walletClient = LocaleAwareLauncher(
            locale = SdkLocale.fromCode(LocaleHelper(activity).getLanguageCode()) ?: SdkLocale.EN_US
        ).also { client ->
            client.context = activity
            // Reads the resultListener field on each result, so a listener set later through
            // setResultListener still receives wallet results.
            client.resultListener = { resultListener(it) }
            client.launcher = activity.registerForActivityResult(
                WalletResultContract(),
                client::onResult
            )
        }.apply {
            ErrorNotifier.addListener(ExceptionLogger)
        }

        // Scoped to the activity, so the same ApiResult survives configuration changes and is
        // shared with anything else using this owner.
        viewModel = ViewModelProvider(activity)[ApiResult::class.java]

        permissionLauncher = activity.registerForActivityResult(
            LocalePermissionContract(),
            ::onPermissionResult
        )

        settingsLauncher = activity.registerForActivityResult(
            SettingsContract(),
            ::onSettingsResult
        )

        couponLauncher = activity.registerForActivityResult(
            CouponContract(),
            ::onCouponResult
        )

        // The default listener is kept until setResultListener replaces it; wallet and coupon
        // results always go to whichever is current.
        resultListener = DefaultResultListener(this, activity)
    }

    constructor(fragment: Fragment) {
        // requireContext throws if the fragment is not attached, so this constructor needs an
        // attached fragment.
        initSdk(fragment.requireContext())

        walletClient = LocaleAwareLauncher(
            locale = SdkLocale.fromCode(LocaleHelper(fragment.requireContext()).getLanguageCode()) ?: SdkLocale.EN_US
        ).also { client ->
            client.context = fragment.requireContext()
            client.resultListener = { resultListener(it) }
            client.launcher = fragment.registerForActivityResult(
                WalletResultContract(),
                client::onResult
            )
        }.apply {
            ErrorNotifier.addListener(ExceptionLogger)
        }

        viewModel = ViewModelProvider(fragment)[ApiResult::class.java]

        permissionLauncher = fragment.registerForActivityResult(
            LocalePermissionContract(),
            ::onPermissionResult
        )

        settingsLauncher = fragment.registerForActivityResult(
            SettingsContract(),
            ::onSettingsResult
        )

        couponLauncher = fragment.registerForActivityResult(
            CouponContract(),
            ::onCouponResult
        )

        resultListener = DefaultResultListener(this, fragment.requireActivity())
    }

    override fun dispatchPage(pageType: ActionEvent, useJs: Boolean, useWebView: Boolean) {
        // Requests made while the view model reports isProcessing are dropped, not queued.
        if (!viewModel.isProcessing) {
            viewModel.openPage(pageType, useJs, useWebView)
        }
    }

    override fun setStateListener(listener: (Boolean) -> Unit) {
        this.stateListener = listener
    }

    override fun observeState(lifecycleOwner: LifecycleOwner) {
        // Only the first call attaches; later calls do nothing, even with another lifecycle owner,
        // so the first owner's lifecycle governs all three observers.
        if (!observing) {
            // Both this event and settingsEvent end in stateListener, the same place the
            // permission and settings launcher results go.
            viewModel.permissionEvent.observe(lifecycleOwner, FunctionObserver(::onPermissionResult))
            viewModel.settingsEvent.observe(lifecycleOwner, FunctionObserver(::onSettingsResult))
            viewModel.launchRequest.observe(lifecycleOwner, FunctionObserver(::launchWallet))
            observing = true
        }
    }

    override fun handleRedirect(context: Context, redirectUrl: String) {
        val uri = Uri.parse(redirectUrl)

        // The scheme match is case-sensitive, and a null scheme yields false through the nullable
        // String equals extension; any other URL is ignored.
        if (uri.scheme.run { equals("wallet-sdk-result", ignoreCase = false) }) {
            val host = uri.host
            // Hosts compare without case; an unknown or null host falls through every branch and
            // nothing happens.
            when {
                host.equals("Coupon", ignoreCase = true) -> {
                    exitPage = when (uri.getQueryParameter("exitPage")) {
                        "Manage" -> AddCreditCardFragment.Manage
                        "PayOffline" -> AddCreditCardFragment.PayOffline
                        else -> null
                    }
                    val intent = CouponListRouter(context).route(
                        CouponListPage.CollectedCouponList,
                        CouponType.All
                    ).createIntent(context)
                    // Launched through couponLauncher so the list's result comes back to
                    // onCouponResult.
                    couponLauncher.launch(intent)
                }

                host.equals("ECarrier", ignoreCase = true) -> {
                    // The context must be a FragmentActivity; any other Context fails this cast
                    // with ClassCastException.
                    QrCodeImageLoader().open(context as FragmentActivity, null)
                }

                host.equals("MemberCards", ignoreCase = true) -> {
                    // The domain-priority flag is read from app config at navigation time and
                    // passed into the member-card route arguments.
                    val isDomainPriority = AppConfig2.isDomainPriority()
                    MemberCardManagerActivityArgs(isDomainPriority)
                        .memberCardManagerRoute()
                        .navigate(context, null)
                }

                host.equals("TradesHistory", ignoreCase = true) -> {
                    val tradesHistoryType = TradesHistoryType.All
                    // Builds the web URL from the fixed source tag and the All type's value; the
                    // route below passes it to the named fragment under the tradesHistoryUrl key.
                    val tradesHistoryUrl = WebUrlBuilder.getTradesHistoryUrl(
                        "wallet-history",
                        tradesHistoryType.value
                    )
                    val bundle = Bundle().apply {
                        putString("tradesHistoryUrl", tradesHistoryUrl)
                    }
                    tradesHistoryRoute(
                        bundle,
                        "com.torlanix.base.router.args.TradesHistoryWebFragment"
                    ).navigate(context, null)
                }
            }
        }
    }

    override fun setResultListener(listener: (WalletResult) -> Unit) {
        this.resultListener = listener
    }

    /**
     * Does nothing when the wallet is disabled, the callback is null or its deeplink is null;
     * otherwise the deeplink host picks the ActionEvent.
     */
    fun processResult(callback: TransactionAdapterCallback?) {
        if (AppBuilder.isWalletEnabled() && callback != null) {
            val actionEvent = callback.deeplink?.let { deeplink ->
                // Parse deeplink
                val uri = Uri.parse(deeplink)
                if (uri != null) {
                    val host = uri.host
                    if (host != null) {
                        val url = uri.getQueryParameter("url")
                        val id = uri.getQueryParameter("id")
                        val idType = uri.getQueryParameter("idType")
                        // The host must equal an ActionEvent subclass simple name exactly, case
                        // included; for example, host Url with ?url=x gives ActionEvent.Url(x),
                        // and url is null when the parameter is absent.
                        when (host) {
                            ActionEvent.Home::class.simpleName -> ActionEvent.Home

                            ActionEvent.Card::class.simpleName -> {
                                // idType is matched against enum names without case; a missing or
                                // unknown idType matches no name and falls back to MembershipCard,
                                // while id may stay null.
                                val card = enumValues<WalletCardType>().firstOrNull {
                                    it.name.equals(idType, ignoreCase = true)
                                } ?: WalletCardType.MembershipCard
                                ActionEvent.Card(card, id)
                            }

                            ActionEvent.Url::class.simpleName -> ActionEvent.Url(url)
                            ActionEvent.Wallet::class.simpleName -> ActionEvent.Wallet
                            ActionEvent.Coupon::class.simpleName -> ActionEvent.Coupon
                            ActionEvent.Member::class.simpleName -> ActionEvent.Member
                            ActionEvent.Deeplink::class.simpleName -> ActionEvent.Deeplink(url)

                            else -> null
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
            // An unmatched host leaves actionEvent null and nothing opens; a match goes to
            // openPage without the isProcessing check that dispatchPage makes.
            actionEvent?.let { viewModel.openPage(it, callback.useJs, callback.useWebView) }
        }
    }

    private fun initSdk(context: Context) {
        val serverType = if (AppConfig2.isSandbox()) ServerType2.Sandbox else ServerType2.Production
        val publishableKey = AppConfig2.config().payment().wallet().publishableKey()
        val preferences = PaymentsPreferences(context)

        // runBlocking holds the calling thread until each write finishes, key first and then
        // server type, so both are stored before the constructor continues.
        runBlocking { preferences.setPublishableKey(publishableKey) }
        runBlocking { preferences.setServerType(serverType) }
    }

    private fun onPermissionResult(value: Boolean) {
        stateListener?.invoke(value)
    }

    private fun onSettingsResult(value: Boolean) {
        stateListener?.invoke(value)
    }

    private fun launchWallet(request: ApiResult.LaunchRequest?) {
        // Setting the value to null below notifies this observer again with null, and this guard
        // ends that call.
        if (request == null) return
        // Clears the request before launching so LiveData does not deliver it again to a
        // re-attached or newly active observer.
        viewModel.launchRequest.value = null
        // Manage, ConfirmToPay and PayOffline have their own launch actions, and any other page
        // goes through LaunchCheckAction; each action is built and invoked at once.
        when (request.page) {
            WalletPage.Manage -> LaunchManageLambda(walletClient, request.token, false, false)()
            WalletPage.ConfirmToPay -> LaunchConfirmToPayAction(walletClient, request.token, request.url.orEmpty(), false, false)()
            WalletPage.PayOffline -> PayOfflineLaunchAction(walletClient, request.token, false, false)()
            else -> LaunchCheckAction(walletClient, request.token, false, false)()
        }
    }

    private fun onCouponResult(value: WalletResult) {
        // The result is forwarded first, and then the page named by the last Coupon redirect is
        // reopened.
        resultListener.invoke(value)
        // The coupon list has finished: the wallet page the coupon redirect named is opened again.
        when (exitPage) {
            // Manage reopens through ActionEvent.Wallet, and PayOffline through OpenUrl with that
            // page's key; both go through dispatchPage and are dropped while isProcessing.
            AddCreditCardFragment.Manage -> dispatchPage(ActionEvent.Wallet, false, false)
            AddCreditCardFragment.PayOffline -> dispatchPage(ActionEvent.OpenUrl(WalletPage.PayOffline.key), false, false)
            null -> Unit
        }
    }

}
