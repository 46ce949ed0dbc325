package com.torlanix.module.shoppingcart.v2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import webview.BridgeWebView

/**
 * The web cart's content below the top bar: a web view bound to the cart's controller, which then
 * loads the cart link from the screen's intent and runs the tasks that waited for it.
 */
class RegisterStatusAction(private val activity: ShoppingCartV2Activity) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        AndroidView(
            modifier = Modifier.fillMaxSize().padding(padding),
            factory = { context ->
                BridgeWebView(context).also { view ->
                    view.bindController(activity.cartViewModel.controller)
                    activity.updateTrackingParams()
                    activity.loadShoppingCartArg(activity.intent)
                    activity.cartViewModel.taskQueue.flush()
                }
            },
        )
    }
}
