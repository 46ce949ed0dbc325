/*
 * Turns a PageMachine's state stream into Compose state holding a PageUIState for the page UI. A
 * remembered mutable state starts at Checking and a launched effect copies every emitted PageState
 * into it. A remembered derivedStateOf reads that state, so the PageUIState is rebuilt whenever
 * the machine emits. Page fields come from the machine context's config.pageRaw, and all of them
 * are null while no config is present.
 */
package com.quasatra.app.androiduicore.presentation.infra.page

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.quasatra.app.morpheus.logger.DCLogger
import com.quasatra.app.morpheus.logger.LogLevel
import com.quasatra.app.morpheus.machine.infra.page.PageContext
import com.quasatra.app.morpheus.machine.infra.page.PageMachine
import com.quasatra.app.morpheus.machine.infra.page.PageState
import com.quasatra.app.morpheus.model.aggregate.Area
import com.quasatra.app.morpheus.model.aggregate.Component
import com.quasatra.app.morpheus.model.aggregate.MeshArea
import com.quasatra.app.morpheus.model.valueobject.Style
import unnamed.PageUIState

@Composable
fun producePageUIState(pageMachine: PageMachine): State<PageUIState> {
    // Runs on every recomposition, not only when the machine state changes.
    DCLogger.log(
        logLevel = LogLevel.Verbose,
        msgLambda = { "producePageUIState" }
    )

    val context: PageContext = pageMachine.context

    // Checking counts as processing, so the UI shows processing until the first emission arrives.
    val stateUpdater = remember { mutableStateOf<PageState>(PageState.Checking) }

    // Keyed on Unit, so collection starts once per composition entry and is cancelled when the
    // composable leaves. A different pageMachine passed later is not collected.
    LaunchedEffect(key1 = Unit) {
        pageMachine.machineState.collect { state: PageState ->
            stateUpdater.value = state
        }
    }

    // Unkeyed remember keeps the derivation and the captured context from the first composition.
    return remember {
        derivedStateOf {
            val state = stateUpdater.value

            // Failures and NoMatch also count as processing, so PageRelatedFailure yields true.
            // Only states outside this list yield false.
            val isProcessing = (
                    state == PageState.Initializing
                            || state == PageState.Checking
                            || state == PageState.RouteRelatedFetching
                            || state == PageState.PageRelatedFetching
                            || (
                            state is PageState.NoMatch
                                    || state == PageState.PageRelatedFailure
                                    || state == PageState.RouteRelatedFailure
                            )
                    )

            // Changes to config alone do not recompute the result, because the derivation tracks
            // only stateUpdater. Config is read again on the next state emission.
            val config = context.config

            val selfStyle: Style? = config?.pageRaw?.style?.get("_self")

            val id = context.id

            val area: Map<String, Area>? = config?.pageRaw?.area

            val areasTemplate: List<List<String>>? = config?.pageRaw?.areasTemplate

            val meshArea: MeshArea? = config?.pageRaw?.meshArea

            val component: Map<String, Component>? = config?.pageRaw?.component

            val style: Map<String, Style>? = config?.pageRaw?.style

            val channelName: String? = config?.pageRaw?.channelName

            PageUIState(
                isProcessing = isProcessing,
                id = id,
                area = area,
                areasTemplate = areasTemplate,
                meshArea = meshArea,
                component = component,
                style = style,
                channelName = channelName,
                context = context,
                selfStyle = selfStyle
            )
        }
    }
}
