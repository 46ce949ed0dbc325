package jsinterface

import android.app.Activity
import android.webkit.JavascriptInterface
import com.torlanix.nineyiwebview.core.receiver.JsReceiverAnnotation

/** The page's navigation calls, under the bridge's method name ([navigation.NavigationBridge]): back closes the screen. */
class NavigationJsInterface(annotation: JsReceiverAnnotation?, private val activity: Activity) : JsInterface(annotation?.method?.name.orEmpty()) {
    @JavascriptInterface
    fun back() = activity.runOnUiThread { activity.onBackPressed() }
}
