/*
 * A Compose wrapper that gives its content a listener, through LocalEventContext, which turns a
 * list of event keys into events published on the app event emitter. EventHandler reads the
 * emitter, mapper, data store, action map and page context from composition locals and remembers a
 * lambda that forwards to executeEvent. executeEvent starts a coroutine that handles the keys one
 * after another with mapSeriesAsync. Each key runs inside asyncWithCancellation, which bounds it
 * with a timeout and waits until the block resumes its continuation. Each key's payload gets the
 * input value substituted, mapping query results merged in and the system payload added, and is
 * then published on the action's channel.
 */
package com.quasatra.app.androiduicore.presentation.hoc.event

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember

import com.quasatra.app.androiduicore.presentation.context.LocalAppGlobal as localAppGlobal
import com.quasatra.app.androiduicore.presentation.context.LocalPageContext as localPageContext
import com.quasatra.app.androiduicore.presentation.infra.component.LocalComponentUIState as localComponentUIState
import com.quasatra.app.morpheus.appScope
import com.quasatra.app.morpheus.JsonPathMapper
import com.quasatra.app.morpheus.core.datastore.ReadOnlyDataStore
import com.quasatra.app.morpheus.core.eventbus.IEventEmitter
import com.quasatra.app.morpheus.logger.DCLogger
import com.quasatra.app.morpheus.logger.LogLevel
import com.quasatra.app.morpheus.misc.serializetion.AnySerializer
import com.quasatra.app.morpheus.misc.serializetion.json
import com.quasatra.app.morpheus.misc.systempayload.SystemPayloadGenerator
import com.quasatra.app.morpheus.model.EventPayload
import com.quasatra.app.morpheus.model.valueobject.DCActionRaw

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

import java.util.concurrent.CancellationException

import kotlin.coroutines.resume

import unnamed.PageUIState

/**
 * Fallback listener that only logs; it ignores the events, the attributes and the await callback.
 */
val defaultEventListener: EventListener = { _, _, _ ->
    DCLogger.log(LogLevel.Verbose) { "[UICORE] EventHandler defaultEventListener invoked" }
}
/**
 * The backslashes keep Kotlin from reading this as a string template, so the constant is the
 * literal placeholder text that replaceInputValues searches for in the serialized payload.
 */
private const val INPUT_VALUE = "\${\$inputValue}"

/**
 * it is higher-order-component
 *
 */
@Composable
fun EventHandler(
    scope: CoroutineScope = appScope,
    content: @Composable (() -> Unit)
) {

    val eventEmitter = localAppGlobal.current.eventEmitter
    val mapper = localAppGlobal.current.mapper
    val datastore = localAppGlobal.current.dataStore
    val actionMap: Map<String, DCActionRaw> = localComponentUIState.current.actionMap
    val parentUIState: PageUIState = localPageContext.current
    val systemPayload: Map<String, JsonElement> =
        SystemPayloadGenerator.generateSystemPayload(parentUIState.context)
    // remember has no keys, so the lambda keeps the scope, store, mapper, emitter, action map and
    // system payload captured on the first composition, and later recompositions reuse that
    // instance.
    val eventListener = remember {
        { events: List<String>?, eventAttr: EventAttr?, awaitEventCallback: () -> Unit ->
            DCLogger.log(LogLevel.Verbose) { "[UICORE] EventHandler eventListener invoked" }
            executeEvent(
                scope,
                datastore,
                mapper,
                eventEmitter,
                actionMap,
                events,
                eventAttr,
                systemPayload,
                awaitEventCallback
            )
        }
    }

    // Descendants read the listener from LocalEventContext, so only content nested inside this
    // call can fire events.
    CompositionLocalProvider(
        LocalEventContext provides eventListener
    ) { content() }
}

/**
 * if eventStream deCancellable then stream will stopped
 */
suspend fun asyncWithCancellation(
    timeoutMillis: Long = 20000L,
    scope: CoroutineScope,
    block: suspend (CancellableContinuation<Unit>) -> Unit
) {
    // The caller stays suspended until the continuation is resumed, either by block itself or by
    // the catch below. The job runs in the given scope, not as a child of the caller.
    suspendCancellableCoroutine<Unit> { continuation ->
        val job = scope.launch {
            try {
                // After timeoutMillis (20000 ms by default) this throws
                // TimeoutCancellationException, which the catch turns into a normal resume instead
                // of a failure.
                withTimeout(timeoutMillis) {
                    block(continuation)
                }
            } catch (e: Throwable) {
                DCLogger.log(LogLevel.Error) { "[UICORE] EventHandler asyncWithCancellation catch $e and continuation = ${continuation.hashCode()}" }
                // The isActive check avoids resuming a second time when block had already resumed
                // before it threw.
                if (continuation.isActive) continuation.resume(Unit)
            }
        }
        // The job is not a child of the caller, so the caller's cancellation would not reach it on
        // its own; it is forwarded here.
        continuation.invokeOnCancellation { cause ->
            DCLogger.log(LogLevel.Warn) { "[UICORE] EventHandler job Cancellation cause = $cause and continuation = ${continuation.hashCode()}" }
            job.cancel()
        }
        job.invokeOnCompletion {
            DCLogger.log(LogLevel.Verbose) { "[UICORE] EventHandler job Completion continuation = ${continuation.hashCode()}" }
        }
    }
}

/**
 * Fire-and-forget: it returns at once, and failures are only logged. With no events or an empty
 * action map, nothing is published and awaitEventCallback is never called.
 */
private fun executeEvent(
    scope: CoroutineScope,
    store: ReadOnlyDataStore,
    mapper: JsonPathMapper,
    emitter: IEventEmitter,
    actions: Map<String, DCActionRaw>,
    events: List<String>?,
    attr: EventAttr?,
    systemPayload: Map<String, JsonElement>,
    awaitEventCallback: () -> Unit = {}
) {

    DCLogger.log(LogLevel.Verbose) { "[UICORE] EventHandler events = $events and eventAttr = $attr" }

    if (events.isNullOrEmpty()) {
        DCLogger.log(LogLevel.Verbose) { "[UICORE] EventHandler does not have events" }
        return
    }
    if (actions.isEmpty()) {
        DCLogger.log(LogLevel.Verbose) { "[UICORE] EventHandler actionMap is empty" }
        return
    }

    scope.launch {
        try {
            // Keys are handled strictly in list order, and awaitEventCallback runs once, after the
            // last key.
            events?.mapSeriesAsync(awaitEventCallback) { event ->
                DCLogger.log(LogLevel.Verbose) { "[UICORE] @@EventHandler mapSeriesAsync event -> $event" }
                asyncWithCancellation(scope = scope) { continuation ->
                    DCLogger.log(LogLevel.Verbose) { "[UICORE] EventHandler asyncWithCancellation continuation = ${continuation.hashCode()}" }
                    // A key that is not in actions gives null, so the event is still published,
                    // with an empty channel, an empty name and an empty payload.
                    val actionEvent = actions[event]

                    val channel = actionEvent?.channel.orEmpty()
                    var eventName = actionEvent?.event.orEmpty()
                    var payload = actionEvent?.payload.orEmpty()

                    val payloadMappingNullable = actionEvent?.payloadMapping
                    val payloadMapping: List<String> = payloadMappingNullable.orEmpty()

                    val inputValue = attr?.inputValue
                    val listIndex = attr?.listIndex

                    if (inputValue != null && payload.isNotEmpty()) {
                        DCLogger.log(LogLevel.Verbose) { "[UICORE] EventHandler inputValue = $inputValue && payload = $payload " }
                        // The substitution is done on the JSON text, so from here on the payload
                        // is a JsonObject.
                        payload = replaceInputValues(payload, inputValue)
                    }

                    if (payloadMapping.isNotEmpty()) {
                        val mappingRule = getMappingRule(payloadMapping, inputValue, listIndex)
                        DCLogger.log(LogLevel.Verbose) { "[UICORE] EventHandler mappingRule = $mappingRule" }

                        // queries are resolved against the action payload ($ap) and the data store ($ds)
                        val ap = attr?.actionPayload ?: JsonNull
                        val ds = store.data
                        val payloadMap = mapOf("\$ap" to ap, "\$ds" to ds)
                        val artificialResult = mapper.queriesToJsonElement(
                            JsonObject(payloadMap),
                            mappingRule
                        )
                        // Mapped keys win over payload keys with the same name: payload {"a":1}
                        // plus mapped {"a":2,"b":3} gives {"a":2,"b":3}. If the mapper returns
                        // something that is not an object, jsonObject throws, and
                        // asyncWithCancellation catches it.
                        payload = payload + artificialResult.jsonObject
                    }
                    DCLogger.log(LogLevel.Verbose) { "[UICORE] EventHandler publishing event" }
                    val actionPayload =
                        SystemPayloadGenerator.generateActionEventPayload(
                            payload2 = payload,
                            systemPayload = systemPayload
                        )
                    val publishPayload = EventPayload(eventName, actionPayload)
                    emitter.publish(channel, publishPayload)
                    // Resuming here releases the suspended asyncWithCancellation call, so
                    // mapSeriesAsync can move on to the next key.
                    continuation.resume(Unit)
                }
            }
        } catch (timeoutError: TimeoutCancellationException) {
            // TimeoutCancellationException is a subclass of CancellationException, so its clause
            // has to come first to be reached.
            DCLogger.log(LogLevel.Error) { "[UICORE] EventHandler timeout error = $timeoutError" }
        } catch (cancelledError: CancellationException) {
            DCLogger.log(LogLevel.Error) { "[UICORE] EventHandler cancelled error = $cancelledError" }
        } catch (error: Throwable) {
            DCLogger.log(LogLevel.Error) { "[UICORE] EventHandler error = $error" }
        }
    }
}

/**
 * Runs [transform] for each element one after another, then calls [awaitEventCallback].
 */
suspend fun <T, R> List<T>.mapSeriesAsync(
    awaitEventCallback: () -> Unit,
    transform: suspend (T) -> R
) {
    // coroutineScope returns only after all children finish; a failure in one transform cancels
    // the scope and is rethrown.
    coroutineScope {
        // Each async is awaited before the next element starts, so transforms never overlap. Their
        // results are discarded.
        forEach { element ->
            async {
                transform(element)
            }.await() // need to be await
        }
        // callback should be moved on when previous block is done
        awaitEventCallback()
    }
}

/**
 * Serializes the map to JSON text, replaces every placeholder occurrence and parses the text back.
 */
private fun replaceInputValues(payload: Map<String, Any?>, inputValue: String): JsonObject {
    val payloadString = Json.encodeToString(
        serializer = MapSerializer(
            keySerializer = String.serializer(),
            valueSerializer = AnySerializer.nullable
        ),
        value = payload
    )
    // Encoding as a JSON string and stripping the outer quotes escapes quotes and backslashes, so
    // an input of say "hi" becomes say \"hi\" and the replaced text still parses.
    val encodedInputValue: String =
        Json.encodeToString(String.serializer(), inputValue).removeSurrounding("\"")
    val replacePayloadString: String =
        payloadString.replace(oldValue = INPUT_VALUE, newValue = encodedInputValue)
    val result = json.decodeFromString<JsonObject>(replacePayloadString)
    return result
}

/**
 * There is no default: reading this outside an EventHandler throws IllegalStateException.
 */
val LocalEventContext = compositionLocalOf<EventListener> {
    error("LocalEventContext error")
}

private fun getMappingRule(
    payloadMapping: List<String>,
    inputValue: String?,
    listIndex: String?
): List<String> {
    DCLogger.log(LogLevel.Verbose) { "[UICORE] eventListener getMappingRule payloadMapping = $payloadMapping and inputValue = $inputValue and listIndex = $listIndex" }
    // With neither value present, the queries are returned unchanged.
    if (inputValue == null && listIndex == null) return payloadMapping
    val mappingQueries = payloadMapping.map { query ->
        val patchQueries = when {
            // When inputValue is present, listIndex is ignored for every query.
            inputValue != null -> {
                // This matches a ${...} token whose body is the input value. With inputValue 5,
                // "$ds.items[${5}]" becomes "$ds.items[5]". escapeReplacement makes $ or \ in the
                // value insert literally.
                Regex("\\$\\{(" + Regex.escape(inputValue) + "+?)}").run {
                    if (containsMatchIn(query)) {
                        replace(query, Regex.escapeReplacement(inputValue))
                    } else query
                }
            }
            listIndex != null -> {
                // With listIndex 2, "$ap.list[${2}]" becomes "$ap.list[2]"; queries without a
                // matching token pass through unchanged.
                Regex("\\$\\{(" + listIndex + "+?)}").run {
                    if (containsMatchIn(query)) {
                        replace(query, listIndex)
                    } else query
                }
            }
            else -> query
        }
        patchQueries
    }
    return mappingQueries
}
