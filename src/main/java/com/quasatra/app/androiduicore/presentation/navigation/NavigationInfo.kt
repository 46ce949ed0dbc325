package com.quasatra.app.androiduicore.presentation.navigation

/** Where a link asks to go. */
data class NavigationInfo(val url: String)
