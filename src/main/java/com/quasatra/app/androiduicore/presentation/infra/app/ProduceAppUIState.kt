/*
 * Turns the app machine's state flow into a small UI state that only tells whether the app is
 * still fetching.
 */
package com.quasatra.app.androiduicore.presentation.infra.app

import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.quasatra.app.morpheus.logger.DCLogger
import com.quasatra.app.morpheus.logger.LogLevel
import com.quasatra.app.morpheus.machine.infra.app.AppMachine
import com.quasatra.app.morpheus.machine.infra.app.AppState

@Composable
fun produceAppUIState(appMachine: AppMachine): AppUIState {
    DCLogger.log(LogLevel.Verbose) {
        ProduceAppUIStateLog
    }
    // The initial value is Fetching, so the first frames count as fetching until the flow emits.
    // Collection follows the lifecycle and stops while it is below STARTED.
    val currentState by appMachine.machineState.collectAsStateWithLifecycle(initialValue = AppState.Fetching)
    // Keyed on currentState, a new AppUIState is built only when the collected state changes.
    return remember(currentState) {
        AppUIState(isFetching = derivedStateOf { currentState is AppState.Fetching }.value)
    }
}
