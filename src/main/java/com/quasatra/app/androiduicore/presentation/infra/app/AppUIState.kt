package com.quasatra.app.androiduicore.presentation.infra.app

/** What the app screen shows: nothing while the app machine is fetching, its scaffold after. */
data class AppUIState(val isFetching: Boolean)

internal const val ProduceAppUIStateLog = "[UICORE] produceAppUIState"
internal const val DCAppLogStart = "[UICORE] DCApp start"
internal const val DCAppLogReady = "[UICORE] DCApp waits for the app machine"
