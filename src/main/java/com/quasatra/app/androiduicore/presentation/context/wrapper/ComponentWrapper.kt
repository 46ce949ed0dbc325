/*
 * Wraps composable content in a clickable Box and publishes its ComponentWrapperContext to
 * descendants through a composition local. A click first runs the context's click events, if any,
 * with a JSON payload built from tracking data and the action payload. Navigation to the context's
 * href runs only after those events report completion. When there are no click events, the href is
 * handled at once.
 */
package com.quasatra.app.androiduicore.presentation.context.wrapper

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import com.quasatra.app.androiduicore.presentation.context.LocalNavigationContext
import com.quasatra.app.androiduicore.presentation.context.defaultNavigationContext
import com.quasatra.app.androiduicore.presentation.context.wrapper.modifier.dcClick
import com.quasatra.app.androiduicore.presentation.hoc.event.LocalEventContext
import com.quasatra.app.androiduicore.presentation.hoc.href.LocalAnchorListener
import com.quasatra.app.morpheus.logger.DCLogger
import com.quasatra.app.morpheus.logger.LogLevel
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlin.reflect.full.memberProperties
import kotlin.reflect.full.primaryConstructor
import kotlin.reflect.jvm.isAccessible

/**
 * Used as the default argument and as the local's fallback, with all three fields null, so a click
 * on it finds no click events and goes straight to href handling.
 */
val defaultComponentWrapperContext = ComponentWrapperContext(null, null, null)

/**
 * Readers anywhere below a ComponentWrapper get the nearest provided context, or the default when
 * no wrapper is above them.
 */
val LocalComponentWrapperContext = compositionLocalOf<ComponentWrapperContext> {
    defaultComponentWrapperContext
}

/**
 * Wraps the content with the required click/href handlers.
 *
 * @param content The content to be wrapped.
 */
@Composable
fun ComponentWrapper(
    context: ComponentWrapperContext = defaultComponentWrapperContext,
    content: @Composable () -> Unit,
) {
    val eventHandler = LocalEventContext.current
    val anchorListener = LocalAnchorListener.current
    val navigator = LocalNavigationContext.current ?: defaultNavigationContext
    // This scope is cancelled when this wrapper leaves composition, which also cancels any href
    // handling it has launched and not yet finished.
    val scope = rememberCoroutineScope()

    // The lambda is remembered without keys, so it keeps the handler, listener, navigator and
    // scope from the first composition. The context is passed in on each call, so the latest one
    // is used.
    val clickHandler: (ComponentWrapperContext) -> Unit = remember {
        { ctx: ComponentWrapperContext ->
            DCLogger.log(LogLevel.Verbose) { "ComponentWrapper clicked: $ctx" }

            val clickEvents = ctx.event?.clickEvents
            if (clickEvents != null) {
                val trackingData = WrapperUtils.getTrackingData(ctx.componentNamespace, ctx.hrefValue)
                var payload = if (ctx.event?.actionPayload != null) {
                    // Fill each constructor argument from the action payload, falling back to the tracking data
                    val propertiesByName = JsonObject::class.memberProperties.associateBy { it.name }
                    val constructor = JsonObject::class.primaryConstructor!!

                    val args = constructor.parameters.associateWith { parameter ->
                        val member = propertiesByName[parameter.name]!!.apply { isAccessible = true }
                        // Each key is read from the action payload first and taken from the
                        // tracking data only when the action payload lacks it.
                        (member.get(trackingData) as Map<String, JsonElement>) + (member.get(ctx.event.actionPayload) as Map<String, JsonElement>)
                    }

                    // Builds a new JsonObject from the merged maps, e.g. tracking {a:1,b:2} with
                    // action payload {b:3} yields {a:1,b:3}.
                    constructor.callBy(args)
                } else {
                    trackingData
                }
                payload = JsonObject(payload as Map<String, JsonElement>)

                WrapperUtils.triggerClickEvent(
                    eventHandler,
                    clickEvents,
                    payload
                ) {
                    DCLogger.log(LogLevel.Verbose) { "ComponentWrapper click events triggered" }
                    // The href is handled inside the completion callback, so navigation never
                    // starts before the click events have been triggered.
                    scope.launch {
                        WrapperUtils.handleHref(
                            ctx.hrefValue ?: "",
                            anchorListener,
                            navigator
                        )
                    }
                }
            } else {
                WrapperUtils.handleHref(
                    ctx.hrefValue ?: "",
                    anchorListener,
                    navigator
                )
            }
        }
    }
    // Providing the context here lets content read the same context that the click handler
    // receives.
    CompositionLocalProvider(LocalComponentWrapperContext provides context) {
        Box(
            Modifier.dcClick {
                clickHandler(context)
            }
        ) {
            content()
        }
    }
}
