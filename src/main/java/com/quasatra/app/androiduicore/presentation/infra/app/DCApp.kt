/*
 * Renders the app's root UI from the app machine's state. While the machine still reports fetching
 * it only logs. Once fetching ends it shows the scaffold bound to the machine context's scaffold
 * reference, and passes the navigator along.
 */
package com.quasatra.app.androiduicore.presentation.infra.app

import androidx.compose.runtime.Composable

import com.quasatra.app.androiduicore.presentation.infra.scaffold.DCScaffold
import com.quasatra.app.androiduicore.presentation.navigation.Navigator
import com.quasatra.app.morpheus.logger.DCLogger
import com.quasatra.app.morpheus.logger.LogLevel
import com.quasatra.app.morpheus.machine.infra.app.AppMachine

@Composable
fun DCApp(appMachine: AppMachine, navigator: Navigator) {
    val logger = DCLogger
    logger.log(LogLevel.Verbose) {
        DCAppLogStart
    }

    val (isFetching) = produceAppUIState(appMachine = appMachine)
    // Nothing is drawn in this branch, so the screen stays empty until the collected state leaves
    // Fetching.
    if(isFetching){
        logger.log(LogLevel.Verbose) {
            DCAppLogReady
        }
    }else{
        DCScaffold(componentRef = appMachine.context.scaffoldRef, navigator = navigator)
    }
}
