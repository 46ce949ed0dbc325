/*
 * Holds stateless helpers for link-like components, each acting only on its arguments. One builds
 * a tracking JSON object from a dot-separated component namespace and a link. Another routes an
 * href either to an in-page anchor callback or to the navigator. A third forwards a click with its
 * tracking data to an event handler.
 */
package com.quasatra.app.androiduicore.presentation.context.wrapper

import com.quasatra.app.androiduicore.presentation.context.NavigationContext
import com.quasatra.app.androiduicore.presentation.hoc.event.EventAttr
import com.quasatra.app.androiduicore.presentation.navigation.NavigationInfo
import com.quasatra.app.morpheus.logger.DCLogger
import com.quasatra.app.morpheus.logger.LogLevel
import com.quasatra.app.morpheus.misc.serializetion.toJsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

internal object WrapperUtils {
    fun getTrackingData(
        componentNamespace: String?,
        hrefValue: String?
    ): JsonObject {
        // use "." as delimiter
        val splittedNamespace = componentNamespace?.split(".")

        // For "shop.cart.button", moduleName is "shop" and componentName is "button", and middle
        // segments are dropped. For "shop", componentName is "". A null namespace makes both null.
        val moduleName = splittedNamespace?.get(0)
        val componentName = when (splittedNamespace?.size == 1) {
            true -> ""

            else -> {
                splittedNamespace?.let {
                    it[it.lastIndex]
                }
            }
        }
        return toJsonElement(mapOf(
            "moduleName" to moduleName,
            "componentName" to componentName,
            "link" to hrefValue)).jsonObject
    }

    fun handleHref(hrefValue: String, localAnchorListener: ((String) -> Unit), localNavigator: NavigationContext) {
        // Empty or whitespace-only hrefs are ignored without any logging.
        if (hrefValue.isBlank()) return

        if (hrefValue.startsWith("#")) {
            // The href starts with "#", so the index is 0 and the anchor is everything after the
            // first character: "#top" gives "top", and "#" alone gives "".
            val anchor = hrefValue.indexOf("#").takeIf { it != -1 }?.let { index ->
                hrefValue.substring(index + 1)
            }.orEmpty()

            localAnchorListener(anchor)
            return
        }

        // This is only a prefix check, so both "http" and "https" URLs, and any other text
        // starting with "http", go to the navigator.
        if (hrefValue.startsWith("http")) {
            //redirect to outside link
            localNavigator.navigate(NavigationInfo(
                url = hrefValue))
            return
        }

        // Any other form, such as a relative path, is neither navigated nor passed to the anchor
        // callback, only logged as a warning.
        DCLogger.log(logLevel = LogLevel.Warn) { "[UICORE] DCHref hrefValue exist something unexpected, hrefValue = $hrefValue" }
    }

    fun triggerClickEvent(
        localEventHandler: ((refIds: List<String>?, eventAttr: EventAttr, awaitEventCallback: () -> Unit) -> Unit),
        refIds: List<String>?,
        actionTrackingData: JsonObject?,
        awaitEventCallback: () -> Unit = {}
    ) {
        // Only the tracking data is filled into EventAttr, and its other two slots are null. The
        // callback defaults to a no-op.
        localEventHandler(refIds, EventAttr(
            actionTrackingData, null, null
        ), awaitEventCallback)
    }
}
