/*
 * Sets up the application process in two stages: attachBaseContext publishes the application
 * through AppContextHolder and loads AppConfig, then onCreate wires the app-wide singletons,
 * bridges, analytics and crash keys, the home theme template and the startup initializers. After
 * that it discovers modules with ServiceLoader, initializes the required ones in a fixed order,
 * and builds the router from the route atlases of the app and of the modules. The appState field
 * links the two stages: it is set only when attachBaseContext runs outside an isolated process,
 * and onCreate does nothing beyond the superclass call while it is null.
 */
package com.torlanix

import analytics.AdvertisingIdProvider
import analytics.AnalyticsManager
import analytics.AnalyticsTracker
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Process
import appcore.AppBridgeDelegate
import app.launch.AppContextHolder
import appcore.AppLifecycleCallbacks
import appcore.PreferenceObserver
import appcore.UserPreferences
import auth.AuthTokenStore
import bridge.AppBridge
import classifier.DefaultModuleClassifier
import cmsapi.CmsModuleApi
import com.facebook.stetho.Stetho
import com.google.firebase.FirebaseApp
import com.torlanix.base.agatha.Agatha
import com.torlanix.base.config.AppConfig
import com.torlanix.base.config.CmsPreference
import com.torlanix.base.config.GsonConfig
import com.torlanix.base.config.ThemeStyle
import com.torlanix.base.router.LowMemoryGlobalInterceptor
import com.torlanix.cms.CmsContext
import com.torlanix.data.model.shopapp.home.ShopHomeTemplate
import com.torlanix.nineyirouter.NyRouter
import com.torlanix.nineyirouter.NyRouterCore
import com.torlanix.nineyirouter.RouterNavListener
import com.torlanix.nineyirouter.exception.InitException
import com.torlanix.router.AppRouteAtlas
import confignumber.ConfigNumberHolder
import contextstore.ContextStore
import coremodule.CoreModule
import datamodule.DataModule
import de.greenrobot.event.EventBus
import de.greenrobot.event.EventBusException
import debugflags.DebugFlags
import defaultroute.DefaultRouteAtlas
import featuremodule.FeatureModule
import hostconfig.HostConfigInitializer
import app.router.InterceptorChain
import interceptor.TypedInterceptor
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.ServiceLoader
import json.GsonProvider
import lifecycle.ActivityStackCallbacks
import locale.LocaleConfig
import localization.LocaleManager
import module.AppModule
import module.Module
import module.ModuleClassifierHolder
import module.ModuleProvider
import module.RouteModule
import navigation.DefaultNavigationListener
import navigation.NavigationRegistry
import networkmodule.NetworkModule
import resolver.RouteResolver
import resources.ResourceProvider
import routerlog.RouterLogger
import routing.RouteAtlas
import routing.RouterService
import serviceimpl.ServiceBridgeImpl
import servicebridge.ServiceBridge
import startup.ApplicationInitializer
import startup.LateInitializer
import startup.LifecycleInitializer
import startup.SdkInitTask
import startup.SdkInitializer
import startup.ServiceInitializer
import storagemodule.StorageModule
import trackerbridge.TrackerBridge
import uimodule.UiModule
import util.BackgroundRunner
import util.CrashlyticsHelper
import util.PlaceholderProvider
import util.ShopHomeTemplateHolder

/**
 * Application entry point; much of what onCreate sets up reads AppContextHolder.application and
 * AppContextHolder.context, so both must be assigned in attachBaseContext before onCreate runs.
 */
class NyApp : Application() {

    /**
     * Non-null only once attachBaseContext has run in a non-isolated process; onCreate treats null
     * as "skip all setup".
     */
    @JvmField
    var appState: AppContextHolder? = null

    override fun attachBaseContext(base: Context) {

        // Isolated processes get only the base context, so appState stays null and onCreate
        // returns early.
        if (Process.isIsolated()) {
            super.attachBaseContext(base)
            return
        }

        // The static holder fields are filled before AppConfig.init below, so code running from
        // there on can already reach the application through AppContextHolder.
        val appState = AppContextHolder().apply {
            AppContextHolder.instance = this
            AppContextHolder.application = this@NyApp
            AppContextHolder.context = this@NyApp
        }
        appState.also { this.appState = it }
        config.ColorRes.getInstance().resourceProvider = app.launch.AppResourceProvider()

        AppConfig.init(base)
        // Robolectric reports this value as Build.FINGERPRINT, so FirebaseApp is initialized by
        // hand only in that test environment.
        if ("robolectric" == Build.FINGERPRINT) {
            FirebaseApp.initializeApp(base)
        }
        super.attachBaseContext(base)
    }

    override fun onCreate() {
        super.onCreate()

        // Same guard as in attachBaseContext: with no appState the whole setup, module init and
        // router init are skipped.
        if (appState == null) {
            return
        }

        PreferenceObserver(this).apply {
            setUp()
            primaryPreferences.registerOnSharedPreferenceChangeListener(primaryListener)
            secondaryPreferences.registerOnSharedPreferenceChangeListener(secondaryListener)
        }

        appState?.let {
            AppBridge.getInstance().delegate = AppBridgeDelegate()
            // An existing ContextStore instance is kept rather than replaced.
            if (ContextStore.instance == null) {
                ContextStore.instance = ContextStore().apply {
                    context = this@NyApp.applicationContext
                }
            }

            if (DebugFlags.isStethoEnabled()) {
                Stetho.initializeWithDefaults(this)
            }

            val advertisingContext: Context = AppContextHolder.application
            val advertisingSettings = AdvertisingIdProvider.Settings().apply {
                advertisingId = ""
                context = advertisingContext
                preferences = advertisingContext.getSharedPreferences("com.torlanix.analytics.advertisingIdProvider", 0)
            }
            // The advertising id starts empty and is stored in its own SharedPreferences file in
            // private mode (0).
            AdvertisingIdProvider.instance = AdvertisingIdProvider(0).apply {
                settings = advertisingSettings
            }

            try {
                // installDefaultEventBus throws EventBusException when a default bus is already
                // installed, so a second call leaves the first bus in place.
                EventBus.builder().logNoSubscriberMessages(false).installDefaultEventBus()
            } catch (e: EventBusException) {
                // the default instance has already been installed
            }

            TrackerBridge.getInstance().tracker = AnalyticsTracker()
            ServiceBridge.getInstance().service = ServiceBridgeImpl()
            LocaleManager.instance = LocaleManager(LocaleConfig(AppContextHolder.context))

            // -1 means no member is logged in
            val userPreferences = UserPreferences()
            if (userPreferences.getMemberId() != -1L) {
                val crashlyticsHelper = CrashlyticsHelper.getInstance()
                val userId = userPreferences.getUserId()
                // The Crashlytics user id is set only when a member is logged in and the helper
                // reports Crashlytics as enabled.
                if (crashlyticsHelper.isEnabled) {
                    crashlyticsHelper.crashlytics().setUserId(userId)
                }
            }

            val agathaPreferences = UserPreferences()
            val agatha = Agatha.instanceHolder.getInstance(AppContextHolder.context)
            if (agathaPreferences.getMemberId() != -1L) {
                agatha.setUserId(agathaPreferences.getUserId())
            }
            // Unlike the user id, the guid is passed to Agatha whether or not a member is logged
            // in.
            agatha.setGuid(agathaPreferences.getString("com.torlanix.app.guid"))

            val crashlyticsHelper = CrashlyticsHelper.getInstance()
            val authTokenStore = AuthTokenStore.getInstance(AppContextHolder.context)
            // The host and shop keys are written only when Crashlytics is enabled.
            if (crashlyticsHelper.isEnabled) {
                crashlyticsHelper.crashlytics().setCustomKey("NyConfig.SHOP_ID", AppConfig.shopId)
                crashlyticsHelper.crashlytics().setCustomKey("NyConfig.API_SERVER_HOST_NAME", AppConfig.apiServerHostName)
                crashlyticsHelper.crashlytics().setCustomKey("NyConfig.API2_SERVER_HOST_NAME", AppConfig.api2ServerHostName)
                crashlyticsHelper.crashlytics().setCustomKey("NyConfig.CDN_SERVER_HOST_NAME", AppConfig.cdnServerHostName)
                crashlyticsHelper.crashlytics().setCustomKey("NyConfig.WEB_SERVER_HOST_NAME", AppConfig.webServerHostName)
            }
            val authToken = authTokenStore.getAuthToken()
            val userAuthToken = authTokenStore.getUserAuthToken()
            // Only whether a token is present is reported, never the token itself
            crashlyticsHelper.crashlytics().setCustomKey("auth", if (authToken.isNullOrEmpty()) "" else "present")
            crashlyticsHelper.crashlytics().setCustomKey("uAuth", if (userAuthToken.isNullOrEmpty()) "" else "present")

            HostConfigInitializer.init(AppConfig, AppContextHolder.context)
            GsonProvider.config = GsonConfig()
            // ConfigNumberHolder keeps an existing instance and only creates one, with the
            // configured number, when none is set.
            val configNumber = AppConfig.configNumber
            if (ConfigNumberHolder.instance == null) {
                ConfigNumberHolder.instance = ConfigNumberHolder().apply {
                    number = configNumber
                }
            }
            PlaceholderProvider.instance = PlaceholderProvider(AppContextHolder.application, R.drawable.bg_default)

            // The home template is read from the raw resource matching the configured theme style
            val templateHolder = ShopHomeTemplateHolder.getInstance()
            val gson = GsonProvider.gson
            // ThemeStyle.Latest selects theme_json; every other style falls back to
            // theme_json_old.
            val stream: InputStream = if (AppConfig.themeStyle == ThemeStyle.Latest) {
                AppContextHolder.application.resources.openRawResource(R.raw.theme_json)
            } else {
                AppContextHolder.application.resources.openRawResource(R.raw.theme_json_old)
            }
            val outputStream = ByteArrayOutputStream()
            // The whole stream is read in one call into a buffer sized by available(); on
            // IOException themeJson becomes null.
            val themeJson: String? = try {
                val bytes = ByteArray(stream.available())
                stream.read(bytes)
                outputStream.write(bytes)
                outputStream.close()
                stream.close()
                outputStream.toString()
            } catch (e: IOException) {
                e.printStackTrace()
                null
            }
            // Gson returns null for a null JSON string, so a failed read leaves the holder's
            // template null instead of throwing.
            templateHolder.template = gson.fromJson(themeJson, ShopHomeTemplate::class.java)

            // The initializers run in this order: application, lifecycle, services, the optional
            // SDK task, late init, then analytics.
            ApplicationInitializer.init(this)
            LifecycleInitializer.init(this)
            ServiceInitializer.init(this)
            val sdkSettings = SdkInitializer.settings
            // The SDK task starts only if settings exist and are enabled and a non-empty key is
            // found; a missing key becomes "" and skips it.
            if (sdkSettings != null && sdkSettings.isEnabled()) {
                val sdkKey = SdkInitializer.credentials?.getKey() ?: ""
                if (sdkKey.isNotEmpty()) {
                    BackgroundRunner.run(SdkInitTask(this, sdkKey))
                }
            }
            LateInitializer.init(this)
            AnalyticsManager.getInstance().init(AppContextHolder.application)

            val lifecycleCallbacks = AppLifecycleCallbacks(this)
            // Two callback sets are registered, each Activity lifecycle event reaches both, in
            // registration order.
            AppContextHolder.application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
            val application = AppContextHolder.application
            application.registerActivityLifecycleCallbacks(ActivityStackCallbacks(application))

            try {
                // CmsContext is created by reflection; if that throws, cmsModuleApi keeps its
                // previous value and startup goes on.
                it.cmsModuleApi = CmsContext::class.java.newInstance() as CmsModuleApi
            } catch (ex: Exception) {
                // nothing to do
            }

            val cmsContext: Context = AppContextHolder.application
            val usingNewCms = AppConfig.usingNewCms
            // The CMS preference starts with an empty cache and records whether the new CMS is in
            // use.
            CmsPreference.instance = CmsPreference(0).apply {
                cachedValue = null
                cachedKey = null
                preferences = cmsContext.getSharedPreferences("com.torlanix.cms.preference", 0)
                isUsingNewCms = usingNewCms
            }

            ResourceProvider.instance = ResourceProvider(AppContextHolder.application)
            ModuleClassifierHolder.classifier = DefaultModuleClassifier()
        }

        appState?.let {
            val application = AppContextHolder.application

            // Modules are discovered through ServiceLoader
            ModuleProvider.modules = ServiceLoader.load(Module::class.java).iterator().asSequence().toList()

            // Each required module type must be present; a missing one throws RuntimeException and
            // aborts onCreate, so later modules and the router are never set up.
            val coreModule = ModuleProvider.modules.firstOrNull { module -> module is CoreModule } as CoreModule?
                ?: throw RuntimeException("ModuleProvider can't find " + CoreModule::class.simpleName)
            coreModule.init(application)

            val uiModule = ModuleProvider.modules.firstOrNull { module -> module is UiModule } as UiModule?
                ?: throw RuntimeException("ModuleProvider can't find " + UiModule::class.simpleName)
            uiModule.init(application)

            val dataModule = ModuleProvider.modules.firstOrNull { module -> module is DataModule } as DataModule?
                ?: throw RuntimeException("ModuleProvider can't find " + DataModule::class.simpleName)
            dataModule.init(application)

            val networkModule = ModuleProvider.modules.firstOrNull { module -> module is NetworkModule } as NetworkModule?
                ?: throw RuntimeException("ModuleProvider can't find " + NetworkModule::class.simpleName)
            networkModule.init(application)

            val storageModule = ModuleProvider.modules.firstOrNull { module -> module is StorageModule } as StorageModule?
                ?: throw RuntimeException("ModuleProvider can't find " + StorageModule::class.simpleName)
            storageModule.init(application)

            val featureModule = ModuleProvider.modules.firstOrNull { module -> module is FeatureModule } as FeatureModule?
                ?: throw RuntimeException("ModuleProvider can't find " + FeatureModule::class.simpleName)
            // FeatureModule.init takes no application, unlike the modules before it.
            featureModule.init()
            // Every loaded module that is an AppModule is then initialized with the application,
            // in ServiceLoader order.
            ModuleProvider.modules.filterIsInstance<AppModule>().forEach { it.initialize(application) }
        }

        // Router setup runs after module init because it reads the RouteModule atlases from
        // ModuleProvider.modules.
        initRouterModule()

        // Called last, after modules and router are ready.
        LifecycleInitializer.onAppCreated(this)
    }

    /**
     * Builds the router once per process: it fills NyRouterCore, marks both init flags, then
     * registers each atlas's navigation graph, interceptors and routes. If NyRouter is already
     * initialized, nothing is registered, including atlases.
     */
    private fun initRouterModule() {
        val customRouteAtlas = HashSet<RouteAtlas?>()
        val packageName = this.packageName
        customRouteAtlas.add(AppRouteAtlas(packageName))

        val globalInterceptorList = listOf(LowMemoryGlobalInterceptor())

        // Route atlases contributed by the modules
        val moduleRouteAtlas = HashSet<RouteAtlas?>()
        // Atlases are kept in hash sets, so atlases equal by equals() are registered once.
        moduleRouteAtlas.add(DefaultRouteAtlas())
        for (module in ModuleProvider.modules) {
            if (module is RouteModule) {
                moduleRouteAtlas.add(module.getRouteAtlas())
            }
        }
        // The union's iteration order decides the order in which atlases contribute interceptors
        // and routes.
        val routeAtlasSet = customRouteAtlas + moduleRouteAtlas

        if (!NyRouter.isInitialized) {
            // re-applies the current logger
            NyRouterCore.logger = NyRouterCore.logger
            RouterLogger.log(NyRouterCore.logger, "NyRouter init start.")
            // Context and routerService are set under the NyRouterCore lock before initialized is
            // set; the router service starts with an empty interceptor chain that the loop below
            // fills.
            synchronized(NyRouterCore) {
                NyRouterCore.context = this
                NyRouterCore.routerService = RouterService(RouteResolver(), InterceptorChain())
                // The context is read back right after assignment; a null here throws
                // InitException before the navigation registry is set up.
                val context = NyRouterCore.context
                    ?: throw InitException("_NyRouter context not init!")
                NavigationRegistry.init(context, globalInterceptorList, RouterNavListener)
                RouterLogger.log(NyRouterCore.logger, "NyRouter init success!")
                NyRouterCore.initialized = true
                Handler(Looper.getMainLooper())
            }
            NyRouter.isInitialized = true
            RouterLogger.log(NyRouterCore.logger, "NyRouter init over.")

            for (routeAtlas in routeAtlasSet) {
                // Atlases without a navigation resource id skip inflation.
                routeAtlas?.getNavigationResId()?.let { navResId ->
                    NavigationRegistry.navInflater.inflate(this, navResId, DefaultNavigationListener)
                }

                routeAtlas?.getInterceptors()?.let { interceptors ->
                    NyRouterCore.getInstance()
                    val chain = NyRouterCore.routerService.interceptorChain
                    // Interceptors taking a String go to the front of their own list
                    val stringInterceptors = interceptors.filterIsInstance<TypedInterceptor>()
                        .filter { interceptor -> interceptor.getInputType() == String::class }
                    // addAll at index 0 puts each atlas's String interceptors before those already
                    // in the chain, keeping their own order: with atlas A giving [a1] and then
                    // atlas B giving [b1], the list becomes [b1, a1].
                    chain.stringInterceptors.addAll(0, stringInterceptors)
                    val otherInterceptors = interceptors.toMutableList()
                    // Everything not moved to the string list is appended to the general list
                    // after interceptors from earlier atlases.
                    otherInterceptors.removeAll { interceptor -> interceptor in stringInterceptors }
                    chain.interceptors.addAll(otherInterceptors)
                }

                routeAtlas?.getRoutes()?.let { routes ->
                    for (route in routes) {
                        // Routes are keyed by route.key, so a later atlas with the same key
                        // overwrites the earlier route.
                        NavigationRegistry.routes[route.key] = route
                    }
                }
            }
        }
    }
}
