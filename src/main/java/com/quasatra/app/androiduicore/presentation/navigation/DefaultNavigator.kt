package com.quasatra.app.androiduicore.presentation.navigation

import android.net.Uri
import androidx.navigation.NavHostController

/**
 * Navigates inside the nav graph when the link's path is one of the app's routes; any other link
 * leaves Design Cloud through onExit.
 */
class DefaultNavigator(
    override val navController: NavHostController,
    private val onExit: (NavigationInfo) -> Unit,
) : Navigator {
    override fun navigate(paths: Set<String>, info: NavigationInfo) {
        val path = Uri.parse(info.url).path
        if (path != null && path in paths) navController.navigate(path) else onExit(info)
    }
}
