/*
 * Supplies a render-status handler to every composable below ProvideComponentRenderStatusHandler
 * through a composition local. Readers outside any provider get null, so they must handle its
 * absence.
 */
package com.quasatra.app.androiduicore.presentation.context

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember

/**
 * The default is null rather than a no-op handler, so code reading this local outside a provider
 * receives nothing to call.
 */
val LocalComponentRenderStatusHandler = compositionLocalOf<ComponentRenderStatusHandler?> {
  null
}

@Composable
fun ProvideComponentRenderStatusHandler(
  onRender: (String) -> Unit,
  content: @Composable () -> Unit
) {
  val handler = rememberRenderStatusHandler(onRender)
  CompositionLocalProvider(LocalComponentRenderStatusHandler provides handler) {
    Box {
      content()
    }
  }
}

@Composable
private fun rememberRenderStatusHandler(onRender: (String) -> Unit): ComponentRenderStatusHandler {
  // Keyless remember builds the handler once for this call site. An onRender passed on later
  // recompositions is never handed to it.
  return remember { ComponentRenderStatusHandlerImpl(onRender) }
}
