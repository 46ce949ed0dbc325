/*
 * Entry composables that wrap an app in shared composition locals and show it only after its view
 * model reports it is initialized. The first overload builds a DefaultNavigator around a
 * remembered NavController and delegates to the second. The second provides the UI providers and
 * icon font, collects the init state, and then renders DCApp inside AppContextProvider.
 */
package com.quasatra.app.androiduicore

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.rememberNavController
import com.quasatra.app.androiduicore.presentation.DCAppViewModel
import com.quasatra.app.androiduicore.presentation.context.AppContextProvider
import com.quasatra.app.androiduicore.presentation.context.IconFontFamily
import com.quasatra.app.androiduicore.presentation.context.ProvidesDCCommonCompositionLocals
import com.quasatra.app.androiduicore.presentation.infra.app.DCApp
import com.quasatra.app.androiduicore.presentation.navigation.DefaultNavigator
import com.quasatra.app.androiduicore.presentation.navigation.NavigationInfo
import com.quasatra.app.androiduicore.presentation.navigation.Navigator
import com.quasatra.app.androiduicore.ui.element.ElementUIProvider
import com.quasatra.app.androiduicore.ui.scaffold.ScaffoldUIProvider

@Composable
public fun QuasaTra(
  dCAppViewModel: DCAppViewModel,
  elementContent: ElementUIProvider = elementUIProvider,
  scaffoldContent: ScaffoldUIProvider = scaffoldUIProvider,
  iconFontFamily: IconFontFamily? = null,
  onExit: (NavigationInfo) -> Unit = {}
) {
  // rememberNavController returns the same controller across recompositions, so the navigator
  // always wraps one controller; onExit goes to DefaultNavigator.
  QuasaTra(
    dCAppViewModel, 
    elementContent, 
    scaffoldContent, 
    iconFontFamily, 
    DefaultNavigator(rememberNavController(), onExit)
  )
}

@Composable
public fun QuasaTra(
  dCAppViewModel: DCAppViewModel,
  elementUIContent: ElementUIProvider,
  scaffoldUIContent: ScaffoldUIProvider,
  iconFontFamily: IconFontFamily?,
  navigator: Navigator,
) {
  ProvidesDCCommonCompositionLocals(
    elementUIContent, 
    scaffoldUIContent, 
    iconFontFamily
  ) {
    // Starting from false, nothing below renders until initState emits true, and collection pauses
    // while the lifecycle is below STARTED.
    val isInitedQuasaTraApp by dCAppViewModel.quasaTraApp.initState.collectAsStateWithLifecycle(false)
    if (isInitedQuasaTraApp) {
      AppContextProvider(dCAppViewModel) {
        DCApp(dCAppViewModel.quasaTraApp.appMachine, navigator)
      }
    }
  }
}

/**
 * Both providers are created once when the file loads, so every call that uses the defaults shares
 * these instances.
 */
private val elementUIProvider = ElementUIProvider()
private val scaffoldUIProvider = ScaffoldUIProvider()
