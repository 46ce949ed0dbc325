package com.quasatra.app.morpheus

import com.quasatra.app.morpheus.core.AppGlobal
import com.quasatra.app.morpheus.core.eventbus.EventEmitter
import com.quasatra.app.morpheus.logger.DCLogger
import com.quasatra.app.morpheus.logger.LogLevel
import com.quasatra.app.morpheus.machine.DCMachineEngine
import com.quasatra.app.morpheus.machine.infra.app.AppMachine
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The Design Cloud kernel of one shop domain. [initialize] fetches the domain's init config; when
 * Design Cloud is on, it loads the mapping and route scripts and the routes and starts the app
 * machine, and [initState] turns true. Init listeners then get the domain's [DCInitInfo] (null
 * when the config could not be fetched).
 */
class QuasaTraApp(val domain: String, val locale: Locale, val serverType: ServerType) {
    var isDebuggable = false
        private set
    private val _initState = MutableStateFlow(false)
    val initState: StateFlow<Boolean> = _initState

    lateinit var appGlobal: AppGlobal
        private set
    lateinit var appMachine: AppMachine
        private set

    private var initDone = false
    private var initInfo: DCInitInfo? = null
    private val initListeners = mutableListOf<(DCInitInfo?) -> Unit>()

    fun debuggable(enabled: Boolean) {
        isDebuggable = enabled
        DCLogger.debugMode(enabled)
    }

    fun initialize() {
        EventEmitter.reset()
        // The domain setting may carry a scheme and port (a local server); the kernel takes the host name.
        val host = java.net.URI(if ("://" in domain) domain else "https://$domain").host ?: domain
        appGlobal = AppGlobal(host, locale.toLanguageTag(), serverType, isDebuggable)
        appScope.launch {
            val info = try {
                load()
            } catch (e: Exception) {
                DCLogger.log(LogLevel.Error) { "[KERNEL] QuasaTra init failed: $e" }
                null
            }
            val listeners = synchronized(this@QuasaTraApp) {
                initInfo = info
                initDone = true
                initListeners.toList().also { initListeners.clear() }
            }
            listeners.forEach { it(info) }
        }
    }

    private suspend fun load(): DCInitInfo {
        val infraService = appGlobal.infraService
        val initConfig = infraService.getInitConfig()
        appGlobal.configStore.initConfig = initConfig
        appGlobal.workspaceId = initConfig?.workspaceId
        val info = DCInitInfo(
            initConfig?.isAvailable,
            initConfig?.homePageMeta?.let { DCInitInfo.DCHomePageMeta(it.existHomePage, it.homePagePath) }
        )
        if (info.isAvailable == true) {
            appGlobal.setCustomMapper(JsonPathMapper(infraService.getJmespathScript()))
            appGlobal.routePathJSMatcher.load(infraService.getRoutePathScript())
            appGlobal.configStore.routingMap = infraService.getRoutingMap()
            appMachine = DCMachineEngine.create(appGlobal).appMachine
            _initState.value = true
        }
        return info
    }

    /** Calls [listener] with the init result once [initialize] has finished, at once if it has. */
    fun addInitListener(listener: (DCInitInfo?) -> Unit) {
        val info = synchronized(this) {
            if (!initDone) {
                initListeners += listener
                return
            }
            initInfo
        }
        listener(info)
    }
}
