package navigationbar

import com.google.gson.annotations.SerializedName
import com.torlanix.nineyiwebview.core.receiver.JsReceiverAnnotation
import webview.js.JsMethod

/** The cart page's navigation bar setting: the icon to show and what back does. */
@JsReceiverAnnotation(eventName = "SetNavigationBar", method = JsMethod.AppInfo)
data class CartAction(
    @SerializedName("icon") val icon: IconType?,
    @SerializedName("action") val action: ActionType?,
)
