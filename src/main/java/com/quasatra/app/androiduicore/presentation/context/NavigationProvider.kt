/*
 * Makes a NavigationContext available to composables below NavigationProvider through a
 * composition local. Readers outside a provider get null. defaultNavigationContext is an all-null
 * instance whose methods do nothing and whose navController is null.
 */
package com.quasatra.app.androiduicore.presentation.context

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.rememberCoroutineScope
import com.quasatra.app.androiduicore.presentation.navigation.Navigator
import com.quasatra.app.morpheus.core.eventbus.IEventEmitter
import kotlinx.coroutines.CoroutineScope

val defaultNavigationContext = NavigationContext(
  paths = null,
  scope = null,
  eventEmitter = null,
  appId = null,
  navigator = null
)
val LocalNavigationContext = compositionLocalOf<NavigationContext?> { null }

@Composable
fun NavigationProvider(
  appId: String,
  paths: Set<String>,
  eventEmitter: IEventEmitter,
  navigator: Navigator,
  scope: CoroutineScope = rememberCoroutineScope(),
  content: @Composable () -> Unit
) {
  // Nothing is remembered, so each recomposition provides a new instance. Because
  // NavigationContext keeps identity equality, readers of LocalNavigationContext see a changed
  // value.
  val navigationContext = NavigationContext(
    paths = paths,
    scope = scope,
    eventEmitter = eventEmitter,
    appId = appId,
    navigator = navigator
  )
  return CompositionLocalProvider(
    LocalNavigationContext provides navigationContext,
    content = content
  )
}
