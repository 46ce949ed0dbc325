package com.quasatra.app.androiduicore.ui.scaffold

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/** Draws the parts of a Design Cloud screen around its pages: bars and overlays. */
interface ScaffoldUIContent {
    @Composable
    fun scaffold(info: DCScaffoldUIInfo): @Composable () -> Unit
}

/** One part of the screen's scaffold, named by [type]. */
sealed interface DCScaffoldUIInfo {
    val type: String
}

object DCAppBarInfo : DCScaffoldUIInfo { override val type = "appBar" }
object DCBottomBarInfo : DCScaffoldUIInfo { override val type = "bottomBar" }
object DCFixNavBarInfo : DCScaffoldUIInfo { override val type = "fixNavBar" }

/** A dialog over the page showing [content]; [onDismiss] closes it. */
data class DCDialogInfo(val content: @Composable () -> Unit, val onDismiss: () -> Unit) : DCScaffoldUIInfo { override val type = "dialog" }
/** A page-size overlay showing [content]. */
data class DCModalInfo(val content: @Composable () -> Unit, val onDismiss: () -> Unit) : DCScaffoldUIInfo { override val type = "modal" }
/** A short message at the bottom of the screen. */
data class DCToastInfo(val message: String) : DCScaffoldUIInfo { override val type = "toast" }
/** A sheet along the bottom of the screen showing [content]. */
data class DCBottomSheetInfo(val content: @Composable () -> Unit, val onDismiss: () -> Unit) : DCScaffoldUIInfo { override val type = "bottomSheet" }
/** A panel along the start edge of the screen showing [content]. */
data class DCDrawerInfo(val content: @Composable () -> Unit, val onDismiss: () -> Unit) : DCScaffoldUIInfo { override val type = "drawer" }

/** Space in dp that the body leaves free at its bottom, for what the host draws over it. */
data class BodyConstraint(val bottomOffset: Float = 0f)

fun renderDCDialog(dialogInfo: DCDialogInfo): @Composable () -> Unit = {
    Dialog(onDismissRequest = dialogInfo.onDismiss) { dialogInfo.content() }
}

fun renderDCModal(info: DCModalInfo): @Composable () -> Unit = {
    Dialog(onDismissRequest = info.onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Box(Modifier.fillMaxSize().background(Color.White)) { info.content() }
    }
}

fun renderDCToast(info: DCToastInfo): @Composable () -> Unit = {
    Box(Modifier.fillMaxSize().padding(bottom = 64.dp), contentAlignment = Alignment.BottomCenter) {
        Text(info.message, color = Color.White, modifier = Modifier.background(Color(0xCC333333)).padding(12.dp))
    }
}

fun renderDCBottomSheet(info: DCBottomSheetInfo): @Composable () -> Unit = {
    Dialog(onDismissRequest = info.onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
            Box(Modifier.fillMaxWidth().background(Color.White)) { info.content() }
        }
    }
}

fun renderDCDrawer(info: DCDrawerInfo): @Composable () -> Unit = {
    Dialog(onDismissRequest = info.onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.CenterStart) {
            Box(Modifier.fillMaxSize(0.8f).background(Color.White)) { info.content() }
        }
    }
}
