package jsinterface

import android.app.Activity
import android.webkit.JavascriptInterface
import com.torlanix.base.config.AppConfig2
import com.torlanix.nineyiwebview.core.receiver.JsReceiverAnnotation

/** The page's common calls, under the bridge's method name ([bridge.CommonBridge]): the shop it is shown for. */
class CommonJsInterface(annotation: JsReceiverAnnotation?, private val activity: Activity) : JsInterface(annotation?.method?.name.orEmpty()) {
    @JavascriptInterface
    fun getShopId(): Int = AppConfig2.getShopId()
}
