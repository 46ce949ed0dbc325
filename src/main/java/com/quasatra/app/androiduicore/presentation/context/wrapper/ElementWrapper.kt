package com.quasatra.app.androiduicore.presentation.context.wrapper

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import com.quasatra.app.androiduicore.presentation.context.LocalNavigationContext
import com.quasatra.app.androiduicore.presentation.context.defaultNavigationContext
import com.quasatra.app.androiduicore.presentation.hoc.event.LocalEventContext
import com.quasatra.app.androiduicore.presentation.hoc.href.LocalAnchorListener
import kotlinx.coroutines.launch

/**
 * Wraps an element's content: a tap runs the element's click events with its action payload (or,
 * without one, the tracking data of its component and link), then follows its link. An element
 * with neither events nor a link is drawn as it is.
 */
@Composable
fun ElementWrapper(
    context: ElementWrapperContext,
    content: @Composable () -> Unit,
) {
    val clickEvents = context.event?.clickEvents
    if (clickEvents.isNullOrEmpty() && context.hrefValue.isNullOrBlank()) {
        content()
        return
    }
    val eventHandler = LocalEventContext.current
    val anchorListener = LocalAnchorListener.current
    val navigator = LocalNavigationContext.current ?: defaultNavigationContext
    val componentContext = LocalComponentWrapperContext.current
    val scope = rememberCoroutineScope()
    Box(Modifier.clickable {
        val followHref = { WrapperUtils.handleHref(context.hrefValue.orEmpty(), anchorListener, navigator) }
        if (clickEvents.isNullOrEmpty()) {
            followHref()
        } else {
            val payload = context.event.actionPayload
                ?: WrapperUtils.getTrackingData(componentContext.componentNamespace, context.hrefValue)
            WrapperUtils.triggerClickEvent(eventHandler, clickEvents, payload) { scope.launch { followHref() } }
        }
    }) {
        content()
    }
}
