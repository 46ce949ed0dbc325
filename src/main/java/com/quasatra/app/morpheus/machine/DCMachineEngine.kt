/*
 * Builds the engine by wrapping an AppGlobal in an AppContext, creating the AppMachine in the
 * given scope (appScope by default) and holding the result.
 */
package com.quasatra.app.morpheus.machine

import com.quasatra.app.morpheus.appScope
import com.quasatra.app.morpheus.core.AppGlobal
import com.quasatra.app.morpheus.machine.infra.app.AppContext
import com.quasatra.app.morpheus.machine.infra.app.AppMachine
import kotlinx.coroutines.CoroutineScope

class DCMachineEngine(
    val appMachine: AppMachine
) {

    companion object {
        suspend fun create(
            appGlobal: AppGlobal,
            scope: CoroutineScope = appScope
        ): DCMachineEngine {
            // The context id is copied from appGlobal.id, so both share one identifier.
            val appContext = AppContext(
                id = appGlobal.id,
                appGlobal = appGlobal
            )

            val appMachine = AppMachine.create(appContext, scope)

            return DCMachineEngine(appMachine)
        }
    }
}
