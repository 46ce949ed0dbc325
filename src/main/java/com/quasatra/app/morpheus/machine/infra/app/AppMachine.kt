package com.quasatra.app.morpheus.machine.infra.app

import com.quasatra.app.morpheus.appScope
import com.quasatra.app.morpheus.core.AppGlobal
import com.quasatra.app.morpheus.machine.ContextBase
import com.quasatra.app.morpheus.machine.DCMachine
import com.quasatra.app.morpheus.machine.infra.scaffold.ScaffoldContext
import com.quasatra.app.morpheus.machine.infra.scaffold.ScaffoldMachine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/** The app's context: the app-wide object and, once the app machine is ready, its scaffold. */
data class AppContext(
    override val id: String,
    override val parent: String = "",
    override val timestamp: String = "",
    override val error: String = "",
    override val appGlobal: AppGlobal,
) : ContextBase() {
    var scaffoldRef: ScaffoldMachine? = null
}

/** Fetching until the app's scaffold is set up, then Ready. */
sealed class AppState {
    object Fetching : AppState()
    object Ready : AppState()
}

/** The root machine of a Design Cloud app: sets up the scaffold that holds the app's views. */
class AppMachine private constructor(override val context: AppContext, scope: CoroutineScope) : DCMachine<AppState>(scope) {
    override val initializingState: AppState get() = AppState.Fetching
    override val machineState: MutableSharedFlow<AppState> = MutableSharedFlow(replay = 1)

    init {
        scope.launch {
            machineState.emit(AppState.Fetching)
            context.scaffoldRef = ScaffoldMachine.create(ScaffoldContext(id = "${context.id}.scaffold", parent = context.id, appGlobal = context.appGlobal), scope)
            machineState.emit(AppState.Ready)
        }
    }

    companion object {
        suspend fun create(context: AppContext, scope: CoroutineScope = appScope): AppMachine =
            DCMachine.create { AppMachine(context, scope) }
    }
}
