package webview

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import webcontroller.NyWebViewController

/** A web view bound to [controller]; [onInitialized] runs once it is, before any page loads. */
@Composable
fun NyWebView(controller: NyWebViewController, modifier: Modifier = Modifier, onInitialized: () -> Unit = {}) {
    AndroidView(
        modifier = modifier,
        factory = { context ->
            BridgeWebView(context).also {
                it.bindController(controller)
                onInitialized()
            }
        },
    )
}
