/*
 * Collects a scaffold item machine's state and snapshots it, together with the item's context,
 * into a remembered ScaffoldItemUIState.
 */
package com.quasatra.app.androiduicore.presentation.infra.scaffoldItem

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quasatra.app.morpheus.machine.DCMachine
import com.quasatra.app.morpheus.machine.infra.scaffoldItem.ScaffoldItemMachine
import com.quasatra.app.morpheus.machine.infra.scaffoldItem.ScaffoldItemState

/** What a scaffold item shows: nothing ([skip]) until it is visible, then its page or component machine. */
data class ScaffoldItemUIState(
    val skip: Boolean,
    val id: String,
    val state: ScaffoldItemState,
    val contentType: String,
    val contentId: String?,
    val machine: DCMachine<*>?,
)

/**
 * The value is rebuilt when the machine or its state changes. The context is read at that moment,
 * so a context change alone gives no new value.
 */
@Composable
fun produceScaffoldItemUIState(stateMachine: ScaffoldItemMachine): ScaffoldItemUIState {
    /**
     * Before the first emission the state is Initializing, so skip is true and nothing is shown.
     */
    val state by stateMachine.machineState.collectAsStateWithLifecycle(ScaffoldItemState.Initializing)
    return remember(stateMachine, state) {
        val context = stateMachine.context
        ScaffoldItemUIState(
            skip = state !is ScaffoldItemState.Visible,
            id = context.id,
            state = state,
            contentType = context.contentIdType.toContentTypeString(),
            contentId = context.contentId,
            machine = context.contentRef,
        )
    }
}
