/*
 * Builds the app screen from a scaffold machine: app bar, a body box padded by the bottom offset,
 * a fixed nav bar over the body, and the bottom bar. Without a nav controller the body shows the
 * last view only. With one, a NavHost shows the first view at a start route and each routing path
 * by its back-stack entry. A collector turns back-stack changes into pushView and popView calls on
 * the navigation context.
 */
package com.quasatra.app.androiduicore.presentation.infra.scaffold

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.quasatra.app.androiduicore.presentation.context.LocalAppGlobal
import com.quasatra.app.androiduicore.presentation.context.LocalNavigationContext
import com.quasatra.app.androiduicore.presentation.context.LocalScaffoldUIContent
import com.quasatra.app.androiduicore.presentation.context.NavigationProvider
import com.quasatra.app.androiduicore.presentation.context.ProvideSkeletonHost
import com.quasatra.app.androiduicore.presentation.context.SkeletonState
import com.quasatra.app.androiduicore.presentation.infra.scaffoldItem.DCViewItem
import com.quasatra.app.androiduicore.presentation.navigation.Navigator
import com.quasatra.app.androiduicore.ui.scaffold.DCAppBarInfo
import com.quasatra.app.androiduicore.ui.scaffold.DCBottomBarInfo
import com.quasatra.app.androiduicore.ui.scaffold.DCFixNavBarInfo
import com.quasatra.app.androiduicore.ui.scaffold.ScaffoldUIProvider
import com.quasatra.app.morpheus.machine.infra.scaffold.ScaffoldMachine
import com.quasatra.app.morpheus.machine.infra.scaffold.ScaffoldState
import com.quasatra.app.morpheus.machine.infra.scaffold.ViewContext
import com.quasatra.app.morpheus.machine.infra.scaffoldItem.ScaffoldItemMachine

/**
 * This is the route under which the NavHost shows the scaffold's first view.
 */
private const val START_ROUTE = "start"

/**
 * Gives the parent id of the view's body when the body is a scaffold item machine, and null
 * otherwise.
 */
private val ViewContext.id: String? get() = (bodyRef as? ScaffoldItemMachine)?.context?.parent

/**
 * The app's screen: its bar, the view on top of the scaffold's stack and its bottom bar. The first
 * view is the start of the navigation graph; each route the navigator opens is a view of its own,
 * pushed on the scaffold while its entry is on the back stack and popped with it.
 */
@Composable
fun DCScaffold(componentRef: ScaffoldMachine?, navigator: Navigator) {
    componentRef ?: return
    val appGlobal = LocalAppGlobal.current
    val scaffoldUI = LocalScaffoldUIContent.current
    val state by componentRef.machineState.collectAsStateWithLifecycle(ScaffoldState.Initializing)
    val views = (state as? ScaffoldState.Ready)?.views.orEmpty()
    // Kept as updated state so that the route lambdas, registered once in the NavHost, read the
    // latest view list when an entry is composed.
    val currentViews by rememberUpdatedState(views)
    // With no views yet, nothing is drawn, bars included.
    val first = views.firstOrNull() ?: return
    // The routing map's keys decide both which routes the NavHost registers and which back-stack
    // entries are mirrored.
    val paths = remember(appGlobal) { appGlobal.configStore.routingMap.keys }
    // This is zero when the scaffold UI is not a ScaffoldUIProvider or gives no constraint.
    val bottomOffset = (scaffoldUI as? ScaffoldUIProvider)?.bodyConstraint?.bottomOffset ?: 0f

    NavigationProvider(appId = appGlobal.id, paths = paths, eventEmitter = appGlobal.eventEmitter, navigator = navigator) {
        Column(Modifier.fillMaxSize()) {
            scaffoldUI.scaffold(DCAppBarInfo)()
            Box(Modifier.fillMaxWidth().weight(1f).padding(bottom = bottomOffset.dp)) {
                val navController = navigator.navController
                if (navController == null) {
                    DCScaffoldView(views.last())
                } else {
                    val navigation = LocalNavigationContext.current
                    // Ids of back-stack entries already pushed. With these, each collected stack
                    // pushes only new entries and pops only those that have left.
                    val pushed = remember { mutableSetOf<String>() }
                    LaunchedEffect(navController) {
                        navController.currentBackStack.collect { stack ->
                            val entries = stack.filter { it.destination.route in paths }.map { it.id to it.destination.route }
                            // Set.add returns true only for an id not yet present, so each entry
                            // is pushed once. For example, stack [A, B] after [A] pushes only B.
                            entries.filter { pushed.add(it.first) }.forEach { (id, path) -> navigation?.pushView(id, path, emptyList()) }
                            // Pushed ids no longer on the stack are popped, so going back from [A,
                            // B] to [A] pops B.
                            pushed.filter { id -> entries.none { it.first == id } }.forEach { id ->
                                pushed.remove(id)
                                navigation?.popView(id)
                            }
                        }
                    }
                    NavHost(navController, startDestination = START_ROUTE) {
                        composable(START_ROUTE) { DCScaffoldView(first) }
                        // A route shows the view whose id equals its entry's id. It shows nothing
                        // if the machine has no such view yet.
                        paths.forEach { path ->
                            composable(path) { entry -> currentViews.firstOrNull { it.id == entry.id }?.let { DCScaffoldView(it) } }
                        }
                    }
                }
                // Drawn in the body box after the body, so it sits on top of it.
                scaffoldUI.scaffold(DCFixNavBarInfo)()
            }
            scaffoldUI.scaffold(DCBottomBarInfo)()
        }
    }
}

/** One view: its body under the loading skeleton until the body's first component is drawn. */
@Composable
private fun DCScaffoldView(view: ViewContext) {
    ProvideSkeletonHost(SkeletonState.Show) {
        DCViewItem(view.bodyRef as? ScaffoldItemMachine)
    }
}
