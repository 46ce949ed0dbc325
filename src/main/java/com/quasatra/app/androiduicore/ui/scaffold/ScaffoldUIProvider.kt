/*
 * Maps each scaffold info kind to a composable to show. Dialogs use the dialog factory passed in,
 * or renderDCDialog if none is given. Modal, toast, bottom sheet and drawer always go to fixed
 * renderers. The three bar kinds use optional factories passed in by the caller.
 */
package com.quasatra.app.androiduicore.ui.scaffold

import androidx.compose.runtime.Composable

import com.quasatra.app.morpheus.logger.DCLogger
import com.quasatra.app.morpheus.logger.LogLevel

class ScaffoldUIProvider(
    appBar: (() -> @Composable () -> Unit)? = null,
    bottomBar: (() -> @Composable () -> Unit)? = null,
    fixNavBar: (() -> @Composable () -> Unit)? = null,
    dialog: ((DCDialogInfo) -> @Composable () -> Unit)? = null,
    internal val bodyConstraint: BodyConstraint = BodyConstraint()
) : ScaffoldUIContent {
    /**
     * With no dialog factory, each DCDialogInfo is drawn by renderDCDialog for that info.
     */
    private val scaffoldDialog: (DCDialogInfo) -> @Composable () -> Unit = dialog ?: {
        renderDCDialog(dialogInfo = it)
    }
    private val scaffoldBottomBar = bottomBar
    private val scaffoldAppBar = appBar
    private val scaffoldFixNavBar = fixNavBar
    @Composable
    override fun scaffold(info: DCScaffoldUIInfo): @Composable () -> Unit {
        DCLogger.log(LogLevel.Verbose) { "[UICORE] ScaffoldProvider type = ${info.type}" }
        // A bar kind with no factory yields an empty composable, not null, so callers can always
        // invoke the result. Unknown kinds return a lambda that only logs.
        return when (info) {
            is DCDialogInfo -> scaffoldDialog(info)
            is DCModalInfo -> renderDCModal(info)
            is DCToastInfo -> renderDCToast(info)
            is DCBottomSheetInfo -> renderDCBottomSheet(info)
            is DCDrawerInfo -> renderDCDrawer(info)
            is DCBottomBarInfo -> scaffoldBottomBar?.let { it() } ?: {}
            is DCAppBarInfo -> scaffoldAppBar?.let { it() } ?: {}
            is DCFixNavBarInfo -> scaffoldFixNavBar?.let { it() } ?: {}
            else -> {
                {
                    // Runs only when the returned composable is invoked, not when scaffold
                    // dispatches.
                    DCLogger.log(LogLevel.Verbose) { "[UICORE] Scaffold Provider not found [${info.type}]" }
                }
            }
        }
    }
}
