/*
 * Runs the welcome screen's start-up work and publishes its outcome. fetchData starts a
 * StateEventCollector so stateHolder events reach taskResults, then launches FetchDataCoroutine
 * and keeps its Job in fetchJob. awaitAllTasks cancels that job and posts a Failure when any
 * deferred throws, while awaitTaskResults waits for every task and files the first failed Result
 * in errors. applyAppProfile loads the app profile and copies it into global AppConfig2 settings,
 * shared preferences and helper configs.
 */
package welcomepage

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.launch.ActivityHolder
import app.view.helper.AccessibilityConfig
import deeplink.IntentRepository
import kotlinx.coroutines.launch
import android.util.Log
import androidx.lifecycle.ViewModel
import cmsmodule.CmsModuleType
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torlanix.base.config.AppConfig2
import com.torlanix.base.config.AppSettingConfig
import com.torlanix.base.config.ShoppingCartWebViewConfig
import com.torlanix.base.retrofit.DisplayCodeException
import currency.CurrencyRateManager
import customui.CustomUiUseCase
import app.quasatra.ui.QuasaTraInitializer
import http.HttpClientProvider
import http.WebCookieSyncer
import json.GsonProvider as WebUrlBuilder
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitAll
import livedata.SingleLiveEvent
import feature.FeatureChecker
import okhttp3.OkHttpClient
import userprefs.ProfileConfig
import userprefs.ServicePrefs
import app.util.CrashLogger
import welcomestate.WelcomeResult
import welcomestate.WelcomeStateHolder

class WelcomePageViewModel(
    val repo: CyleTixActions,
    val customUIUseCase: CustomUiUseCase,
    val currencyRateManager: CurrencyRateManager
) : ViewModel() {
    val repository get() = repo
    val asyncOptions = AsyncOptions()
    var pendingUri: Uri? = null
    var pendingDomain: String? = null
    var pendingTitle: String? = null

    /** Starts the start-up tasks; results arrive in [unitResult] and [taskResults]. */
    fun fetchData(appStatusChecker: ActivityHolder, censorHelper: AccessibilityConfig, dynamicLinkParser: IntentRepository, intent: Intent) {
        // Event forwarding is set up before the fetch coroutine is launched, and
        // StateEventCollector posts every stateHolder event to taskResults.
        viewModelScope.collectedAsync(stateHolder.dispatcher, false, StateEventCollector(this))
        // Stored so awaitAllTasks can cancel the whole fetch once any task throws.
        fetchJob = viewModelScope.launch {
            // The coroutine's own scope is passed to run, so anything run launches in it is
            // cancelled along with fetchJob.
            FetchDataCoroutine(true, this@WelcomePageViewModel, censorHelper, dynamicLinkParser, intent, appStatusChecker).run(this)
        }
    }

    var uri: Uri? = null
    var extraText: String? = null
    var extraLabel: String? = null

    /**
     * Null until fetchData runs, and cancelling through ?. does nothing while it is null.
     */
    var fetchJob: Job? = null

    val stateHolder = WelcomeStateHolder()

    private val _unitResult = SingleLiveEvent<Unit>()
    val unitResult = _unitResult

    /**
     * Filled by awaitTaskResults with one Error for each call that saw any failed Result.
     */
    val errors = ArrayList<WelcomeResult>()

    private val _taskResults = SingleLiveEvent<WelcomeResult>()
    val taskResults = _taskResults

    /**
     * awaitAll rethrows as soon as one deferred fails, which cancels the fetch job; deferreds that
     * return Result.failure complete normally and go unreported here.
     */
    suspend fun awaitAllTasks(tasks: ArrayList<Deferred<Result<Unit>>>) {
        try {
            tasks.awaitAll()
        } catch (e: Throwable) {
            fetchJob?.cancel()
            _taskResults.postValue(WelcomeResult.Failure(e))
        }
    }

    /**
     * Expects failures packed in Result: with three tasks where the second and third fail, two
     * throwables are logged and one Error holding the second's throwable is added.
     */
    suspend fun awaitTaskResults(tasks: ArrayList<Deferred<Result<Unit>>>) {
        val results = tasks.awaitAll()
        val throwables = ArrayList<Throwable>()
        results.map { result -> result.onFailure { throwables.add(it) } }
        if (throwables.isNotEmpty()) {
            throwables.forEach { Log.e("welcomepage", it.message, it) }
            // Only the first failure is reported
            errors.add(WelcomeResult.Error(throwables[0]))
        }
    }

    /**
     * A failing getAppProfile stops the method before any setting is written, but a later failure
     * leaves the earlier settings applied.
     */
    @Throws(DisplayCodeException::class)
    suspend fun applyAppProfile() {
        val appProfile = repo.getAppProfile()
        val context = repo.context
        // Set before getLanguageTag is read below, so a tag derived from the locale matches this
        // profile.
        AppConfig2.appLocale = appProfile.locale
        val okHttpClient: OkHttpClient = HttpClientProvider.get()
        WebCookieSyncer.sync(appProfile.locale, okHttpClient)
        AppConfig2.customUi.enabled = appProfile.customUiEnabled
        AppConfig2.customUi.secondEnabled = appProfile.customUiSecondEnabled
        AppConfig2.setCustomUiUrl(appProfile.customUiUrl)
        AppConfig2.setCustomUiDomain(appProfile.customUiDomain)
        // Each PaymentType is looked up by its enum name, so a type missing from paymentApps
        // passes null to setPaymentApp.
        payment.PaymentType.values().forEach { AppConfig2.setPaymentApp(it, appProfile.paymentApps[it.name]) }
        AppConfig2.flagConfig.enabled = appProfile.shopFlag
        AppConfig2.cacheVersion = appProfile.cacheVersion
        AppConfig2.themeConfig.value = appProfile.themeValue
        AppConfig2.guestConfig.enabled = appProfile.guestEnabled
        AppConfig2.shopFeatures.enabled = appProfile.shopFeature
        AppConfig2.appSettings.backInStockAlertEnabled = appProfile.backInStockAlertEnabled
        AppConfig2.appSettings.multiLayerCategoryEnabled = appProfile.multiLayerCategoryEnabled
        AppConfig2.appSettings.alwaysUpdateBarcodeEnabled = appProfile.alwaysUpdateBarcodeEnabled

        AppConfig2.appSettings.storeCreditInfoEnabled = appProfile.storeCreditInfoEnabled
        AppConfig2.appSettings.hiddenSelriNorEnabled = appProfile.hiddenSelriNorEnabled
        ProfileConfig.getInstance(context).isSelriNorEnabled = appProfile.selriNorEnabled
        val servicePrefs = ServicePrefs.getInstance(context)
        // Services are stored as JSON; a null serialization is stored as an empty string
        val servicesJson = WebUrlBuilder.gson.toJson(appProfile.services)
        // commit writes synchronously, so the services JSON is on disk before this suspend
        // function continues.
        servicePrefs.getPreferences().edit()
            .putString("com.torlanix.shareprefs.px.service", servicesJson ?: "")
            .commit()
        val featureChecker = FeatureChecker(context)
        featureChecker.primaryMenuEnabled = appProfile.primaryMenuEnabled
        featureChecker.extraMenuEnabled = appProfile.extraMenuEnabled
        featureChecker.secondaryMenuEnabled = appProfile.secondaryMenuEnabled
        val salePageGroup = appProfile.salePageGroup
        featureChecker.isSalePageGroupEnabled = salePageGroup.isEnableSalePageGroup
        featureChecker.salePageGroupIconStyle = salePageGroup.iconStyle.value
        featureChecker.salePageGroupShowType = salePageGroup.showType.value
        val appSettingConfig = AppSettingConfig(context)
        appSettingConfig.isEnablePartNumberSearch = appProfile.partNumberSearchEnabled
        appSettingConfig.partNumberFieldDefinition = appProfile.partNumberFieldDefinition
        // True only when the profile's inline feature list contains the INLINE module value.
        AppConfig2.appSettings.cmsInlineModuleTypeEnabled =
            appProfile.inlineFeatures.contains(CmsModuleType.INLINE.value)
        val languageTag = AppConfig2.getLanguageTag()
        QuasaTraInitializer.init(context.applicationContext, languageTag)
        val cartWebViewConfig = ShoppingCartWebViewConfig(repo.context)
        val crashlytics: FirebaseCrashlytics = CrashLogger.getInstance().crashlytics.value
        val isShoppingCartWebViewEnabled = appProfile.shoppingCartWebViewEnabled
        // Recorded on Crashlytics so later crash reports show whether the web cart was on.
        crashlytics.setCustomKey("isWebShoppingCartEnable", isShoppingCartWebViewEnabled)
        cartWebViewConfig.isShoppingCartWebViewEnable = isShoppingCartWebViewEnabled
        cartWebViewConfig.isEnabledCartP1Guest = appProfile.cartP1GuestEnabled
    }
}
