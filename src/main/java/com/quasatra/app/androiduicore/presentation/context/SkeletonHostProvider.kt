/*
 * Provides a remembered skeleton host to descendants through a composition local, and draws a
 * loading component over the content while the host's collected state is Show.
 */
package com.quasatra.app.androiduicore.presentation.context

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.quasatra.app.androiduicore.ui.commoncomponent.SkeletonLoadingComponent

/**
 * Null by default, so composables outside ProvideSkeletonHost must handle a missing host.
 */
val LocalSkeletonHost =
    compositionLocalOf<SkeletonHost?> {
        null
    }

@Composable
fun ProvideSkeletonHost(
    state: SkeletonState,
    content: @Composable () -> Unit,
) {
    val skeletonHost = rememberSkeletonHost(state)
    // Recomposes on each emission of the host's flow, so the overlay follows the host's current
    // state rather than only the state argument.
    val skeletonState by skeletonHost.skeletonStateFlow.collectAsState()

    CompositionLocalProvider(
        LocalSkeletonHost provides skeletonHost,
    ) {
        Box {
            content()
            // While loading, a white skeleton loader is drawn over the content.
            if (skeletonState == SkeletonState.Show) {
                SkeletonLoadingComponent(
                    modifier = Modifier.background(Color.White),
                )
            }
        }
    }
}

@Composable
private fun rememberSkeletonHost(state: SkeletonState): SkeletonHost =
    remember(state) {
        SkeletonHostImpl(skeletonState = state)
    }
