package app.deeplink2

import android.net.Uri
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.callback.PageCallback
import app.navigation.NavigationTarget
import app.routing.ShoppingCartRouter

/** The error text a shop page put in its link ("errMsg", else "err"). */
internal fun errorText(url: String): String = Uri.parse(url).let { it.getQueryParameter("errMsg") ?: it.getQueryParameter("err").orEmpty() }

/** Not enough room for the order: the page is told the error message. */
class LoginPresenter : NavigationTarget {
    var callback: PageCallback? = null

    override fun handleUrl(activity: FragmentActivity?, fragment: Fragment?, view: WebView?, url: String) {
        callback?.onMessage(errorText(url))
    }
}

/** A LINE Pay confirmation failed: the cart opens again and the payment page closes. */
class LinePayFailureTarget : NavigationTarget {
    override fun handleUrl(activity: FragmentActivity?, fragment: Fragment?, view: WebView?, url: String) {
        activity ?: return
        ShoppingCartRouter(activity).openShoppingCart()
        activity.finish()
    }
}

/** A cart-preview error: the page retries. */
class ActionHandlerImpl : NavigationTarget {
    var callback: PageCallback? = null

    override fun handleUrl(activity: FragmentActivity?, fragment: Fragment?, view: WebView?, url: String) {
        callback?.onRetry()
    }
}

/** A cart error: the page closes and the cart opens. */
class CartTarget : NavigationTarget {
    var callback: PageCallback? = null

    override fun handleUrl(activity: FragmentActivity?, fragment: Fragment?, view: WebView?, url: String) {
        callback?.onClose()
        activity?.let { ShoppingCartRouter(it).openShoppingCart() }
    }
}
