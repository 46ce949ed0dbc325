package com.quasatra.app.androiduicore.presentation.context

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import com.quasatra.app.androiduicore.presentation.DCAppViewModel
import com.quasatra.app.morpheus.core.AppGlobal
import unnamed.PageUIState

/** The app-wide object of the Design Cloud app being shown; provided by [AppContextProvider]. */
val LocalAppGlobal = staticCompositionLocalOf<AppGlobal> { error("LocalAppGlobal is provided by AppContextProvider") }

/** The state of the page the content belongs to; an empty page outside DCPage. */
val LocalPageContext = staticCompositionLocalOf { PageUIState() }

/** Gives [content] the app-wide object of [dCAppViewModel]'s app. */
@Composable
fun AppContextProvider(dCAppViewModel: DCAppViewModel, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalAppGlobal provides dCAppViewModel.quasaTraApp.appGlobal, content = content)
}
