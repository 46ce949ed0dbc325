/*
 * Reads the app-global and page context composition locals. On first composition it encodes
 * whichever page config variant is present as a JSON element and publishes it on the "app.body"
 * channel of the global event emitter. Publishing runs in a coroutine, so it never holds back the
 * rendering of the wrapped content.
 */
package com.quasatra.app.androiduicore.presentation.context.wrapper

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import com.quasatra.app.androiduicore.presentation.context.LocalAppGlobal
import com.quasatra.app.androiduicore.presentation.context.LocalPageContext
import com.quasatra.app.morpheus.logger.DCLogger
import com.quasatra.app.morpheus.logger.LogLevel
import com.quasatra.app.morpheus.machine.infra.page.PageConfig
import com.quasatra.app.morpheus.misc.serializetion.json
import com.quasatra.app.morpheus.model.EventPayload
import com.quasatra.app.morpheus.model.aggregate.DCReadPageRelatedTypeRaw
import com.quasatra.app.morpheus.model.aggregate.DCReadRouteRelatedTypeRaw
import com.quasatra.app.morpheus.model.aggregate.DCReadTagRelatedTypeRawData
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.JsonNull

/**
 * Publishes the current page config once as a UI_CONTENT_READY event, then renders [content].
 */
@Composable
public fun PageWrapperContextProvider(content: @Composable () -> Unit) {
    val scope = rememberCoroutineScope()

    val localAppGlobal = LocalAppGlobal.current
    val localPageContext = LocalPageContext.current

    // Keyed on Unit, so the block runs once when this composable enters composition and is not
    // restarted by recomposition.
    LaunchedEffect(Unit) {
        scope.launch {
            // Each PageConfig variant is encoded with its own raw type's serializer, made nullable
            // so a null value encodes to JsonNull. A null context or a null config also ends as
            // JsonNull through the elvis below.
            val configRaw = localPageContext.context?.config?.let {
                when (it) {
                    is PageConfig.PageRelatedType -> {
                        json.encodeToJsonElement(
                            DCReadPageRelatedTypeRaw.serializer().nullable,
                            it.value,
                        )
                    }

                    is PageConfig.RouteRelatedType -> {
                        json.encodeToJsonElement(
                            DCReadRouteRelatedTypeRaw.serializer().nullable,
                            it.value,
                        )
                    }

                    is PageConfig.PageTagRelatedType -> {
                        json.encodeToJsonElement(
                            DCReadTagRelatedTypeRawData.serializer().nullable,
                            it.value,
                        )
                    }
                }
            } ?: JsonNull

            // JsonNull therefore covers both a missing config and a config whose value is null,
            // and in both cases nothing is published, only a verbose log line is written.
            if (configRaw != JsonNull) {
                // The event is named UI_CONTENT_READY and carries the encoded config under the
                // "data" key.
                localAppGlobal.eventEmitter.publish("app.body", EventPayload("UI_CONTENT_READY", mapOf(
                        "data" to configRaw)))
            } else {
                DCLogger.log(LogLevel.Verbose) { "[UICORE] PageWrapperContextProvider configRaw go wrong $configRaw" }
            }
        }
    }

    // Content is called unconditionally in the same composition, so children render before the
    // coroutine has published.
    content()
}
