/*
 * Turns a component machine's state flow into a remembered ComponentUIState. It carries the
 * enclosing component's namespace down so the new state is named under it.
 */
package com.quasatra.app.androiduicore.presentation.infra.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quasatra.app.morpheus.machine.infra.component.ComponentMachine
import com.quasatra.app.morpheus.machine.infra.component.ComponentMachineState

/** The UI state of [componentMachine]: processing until its config is there, named under the enclosing component. */
@Composable
fun produceComponentUIState(componentMachine: ComponentMachine): ComponentUIState {
    val parentNameSpace = LocalComponentUIState.current.componentNameSpace
    // The flow is collected while the lifecycle is at least started. Fetching is the value before
    // the first emission, so a new component starts out processing.
    val state by componentMachine.machineState.collectAsStateWithLifecycle(ComponentMachineState.Fetching)
    return remember(componentMachine, state, parentNameSpace) {
        ComponentUIState(
            context = componentMachine.context,
            isProcessing = state != ComponentMachineState.Ready,
            parentComponentNameSpace = parentNameSpace,
        )
    }
}
