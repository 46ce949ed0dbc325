/*
 * Holds one app instance's shared state and keeps its data store in step with the event bus. That
 * state covers a data store, cookie storage, config, the infra service and page lifecycle hooks.
 * On construction it subscribes to the "dataStore" channel, where each incoming event becomes a
 * set, insert, push, delete or empty call on the inner store, and it seeds default mode values.
 * Outside readers get the same store through a read-only view, so writes go through the internal
 * store or through events. The mapper must be set through setCustomMapper before mapper is read.
 */
package com.quasatra.app.morpheus.core

import com.quasatra.app.morpheus.JsonPathMapper
import com.quasatra.app.morpheus.RoutePathJSMatcher
import com.quasatra.app.morpheus.ServerType
import com.quasatra.app.morpheus.appScope
import com.quasatra.app.morpheus.core.cookie.DCAcceptAllCookiesStorage
import com.quasatra.app.morpheus.core.cookie.DCCookiesStorage
import com.quasatra.app.morpheus.core.datastore.DataStore
import com.quasatra.app.morpheus.core.datastore.DataStoreEvent
import com.quasatra.app.morpheus.core.datastore.IDataStore
import com.quasatra.app.morpheus.core.datastore.ReadOnlyDataStore
import com.quasatra.app.morpheus.core.eventbus.EventEmitter
import com.quasatra.app.morpheus.core.eventbus.IEventEmitter
import com.quasatra.app.morpheus.core.eventbus.SubscribeOption
import com.quasatra.app.morpheus.core.infraservice.InfraService
import com.quasatra.app.morpheus.logger.DCLogger
import com.quasatra.app.morpheus.logger.LogLevel
import com.quasatra.app.morpheus.machine.infra.scaffold.ScaffoldMachine
import com.quasatra.app.morpheus.model.PageEvent
import com.quasatra.app.morpheus.model.entity.ThemeStyle
import com.quasatra.app.morpheus.model.toDataStoreEvent
import com.quasatra.app.morpheus.model.valueobject.I18nSource
import kotlinx.coroutines.launch

class AppGlobal(
    initDomain: String,
    lang: String,
    serverType: ServerType,
    private val isDebug: Boolean = false // 是否为调试模式
) {
    private val scope = appScope
    val id = "app"
    val eventEmitter: IEventEmitter = EventEmitter
    /**
     * This is the single writable store; dataStore below exposes this same instance as read-only.
     */
    internal val innerDataStore: IDataStore = DataStore(scope)
    internal val cookiesStorage = DCCookiesStorage(DCAcceptAllCookiesStorage())
    internal var workspaceId: String? = null

    internal var _mapper: JsonPathMapper? = null
    /**
     * Throws until setCustomMapper has stored a mapper, so reads must come after that call.
     */
    val mapper: JsonPathMapper
        get() = _mapper ?: throw Exception("mapper had something wrong")

    var channel = ""
    /**
     * Lowercased once here; updateDomain stores its argument as given, without lowercasing.
     */
    internal var domain = initDomain.lowercase()

    internal val configStore: ConfigStore = ConfigStore()
    val routePathJSMatcher: RoutePathJSMatcher = RoutePathJSMatcher()
    internal val infraLifecycleAction: InfraLifecycleAction = InfraLifecycleAction()
    /**
     * Receives this instance so it can reach the other fields, and starts with an empty auth
     * cookie.
     */
    internal val infraService: InfraService =
        InfraService(this, serverType = serverType, defaultLang = lang, authCookie = "")
    internal var scaffoldMachine: ScaffoldMachine? = null
    var i18nSource: I18nSource? = null
    var i18nDictionary: Map<String, Map<String, String>>? = null
    var globalStyle: Map<String, Map<String, ThemeStyle>>? = null // 全局样式
    var globalVar: Map<String, Any>? = null // 全局变量

    val dataStore: ReadOnlyDataStore
        get() = innerDataStore


    /**
     * The listener is launched on the app scope, so the subscription may start after init returns;
     * the default _mode values are written directly and do not wait for it.
     */
    init {
        setupDataStoreListener()
        setDefaultDataStoreValue()
        setupInfraLifecycleAction()
    }


    internal fun setCustomMapper(mapper: JsonPathMapper) {
        _mapper = mapper
    }

    internal fun updateDomain(domain: String) {
        this.domain = domain
    }


    private fun setDefaultDataStoreValue() {
        // Seeds "_mode" so readers find execEnv "client" and renderType "ssr" before any event
        // changes them.
        innerDataStore.setData(
            "_mode", mapOf(
                "execEnv" to "client",
                "renderType" to "ssr",
            )
        )
    }

    private fun setupDataStoreListener() {
        scope.launch {
            eventEmitter.subscribeWithChannel(
                channelName = "dataStore",
                option = SubscribeOption(from = this@AppGlobal.id)
            ) {
                // Payloads that do not convert yield null and go to the error log in the else
                // branch instead of throwing.
                val dataStoreEvent = it.toDataStoreEvent()
                if (dataStoreEvent != null) {
                    try {
                        when (DataStoreEvent.from(dataStoreEvent.type)) {
                            DataStoreEvent.SET_DATA -> {
                                // A SET_DATA event with a null value is skipped silently, whereas
                                // the insert and push cases below throw on a missing value or
                                // index.
                                dataStoreEvent.data.value?.let {
                                    innerDataStore.setData(dataStoreEvent.data.path, it)
                                }
                            }

                            DataStoreEvent.INSERT_ARRAY_DATA -> {
                                // The throws here are caught by the surrounding catch, so a
                                // malformed event only produces an error log entry.
                                innerDataStore.insertArrayData(
                                    path = dataStoreEvent.data.path,
                                    data = dataStoreEvent.data.value ?: throw  Exception("insertArrayData value is null"),
                                    index = dataStoreEvent.data.index ?: throw  Exception("insertArrayData index is null")
                                )
                            }

                            DataStoreEvent.PUSH_ARRAY_DATA -> {
                                innerDataStore.pushArrayData(
                                    path = dataStoreEvent.data.path,
                                    data = dataStoreEvent.data.value ?: throw  Exception("pushArrayData value is null")
                                )
                            }

                            DataStoreEvent.DELETE_DATA -> {
                                innerDataStore.deleteData(dataStoreEvent.data.path)
                            }

                            DataStoreEvent.EMPTY_DATA -> {
                                innerDataStore.emptyData(dataStoreEvent.data.path)
                            }

                            else -> {
                                // Reached for event types that DataStoreEvent.from maps to none of
                                // the five cases handled above.
                                DCLogger.log(logLevel = LogLevel.Error) {
                                    "unsupported dataStore event type"
                                }
                            }
                        }
                    } catch (e: Exception) { // 处理 dataStore 事件出错
                        DCLogger.log(logLevel = LogLevel.Error) {
                            "dataStore event handling failed: ${e.message}"
                        }
                    }

                } else {
                    DCLogger.log(logLevel = LogLevel.Error) {
                        "invalid dataStore event payload"
                    }
                }
            }
        }

        (this.infraLifecycleAction).pageContentFetchAfter.add { _, pageEvent ->
            if (pageEvent is PageEvent.GetRouteRelatedConfigDone) {
                // Copies the matched route's page meta into "defaultPageMeta"; when data, page or
                // meta is null, nothing is written and the previous value stays.
                pageEvent.data?.page?.meta?.let { meta ->
                    innerDataStore.setData("defaultPageMeta", meta)
                }
            }
        }
    }

    private fun setupInfraLifecycleAction() {
        // Adds a hook that, like the one registered in setupDataStoreListener, writes the page
        // meta to "defaultPageMeta" after a GetRouteRelatedConfigDone event.
        this.infraLifecycleAction.pageContentFetchAfter.add { _, pageEvent ->
            if (pageEvent is PageEvent.GetRouteRelatedConfigDone) {
                pageEvent.data?.page?.meta?.let { meta ->
                    innerDataStore.setData("defaultPageMeta", meta)
                }
            }
        }
    }


}
