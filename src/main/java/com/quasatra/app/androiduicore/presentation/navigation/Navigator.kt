package com.quasatra.app.androiduicore.presentation.navigation

import androidx.navigation.NavHostController

/** Moves between Design Cloud pages; paths are the routes the app itself can show. */
interface Navigator {
    val navController: NavHostController?

    fun navigate(paths: Set<String>, info: NavigationInfo)
}
