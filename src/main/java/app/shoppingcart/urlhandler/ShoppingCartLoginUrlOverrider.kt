/*
 * Catches the login page when it is about to return to the shopping cart. A request counts only
 * when its path matches /V2/Login/Index and its rt query parameter parses to a url whose
 * normalized path matches /shoppingcart/index, both ignoring case. A logged-in user gets
 * onAlreadyLogin; anyone else is routed to the ShoppingCartV2 screen with a ShoppingCartV2Arg of
 * 0.
 */
package app.shoppingcart.urlhandler

import android.net.Uri
import android.webkit.WebResourceRequest
import app.shoppingcart.ui.ReloadCartAction
import com.torlanix.base.router.args.ShoppingCartV2Arg
import com.torlanix.module.shoppingcart.v2.ShoppingCartV2Activity
import com.torlanix.nineyirouter.Router
import login.LoginManager
import navigator.CouponStoreNavigator
import overrider.UrlOverrider
import app.router.generated.ShoppingCartV2InfoWriter
import app.util.TextUtils2
import webview.WebViewWrapper

/**
 * ShoppingCartLoginUrlOverrider: when the login page returns to the shopping cart,
 * call onAlreadyLogin if already logged in, otherwise open the shopping cart page.
 */
class ShoppingCartLoginUrlOverrider(
    private val context: ShoppingCartV2Activity,
    private val onAlreadyLogin: ReloadCartAction
) : UrlOverrider {

    override fun shouldOverrideUrl(webViewWrapper: WebViewWrapper, request: WebResourceRequest?): Boolean {
        val url = request?.url
        // getQueryParameter throws on opaque uris, so any failure here just leaves nextUrl null.
        val nextUrl = runCatching {
            url?.getQueryParameter("rt")?.let { Uri.parse(it) }
        }.getOrNull()

        // Each regex must match the whole path, so /app/V2/Login/Index passes but /V2/Login alone
        // does not. Any exception counts as no match.
        val isMatched = runCatching {
            val isRequestPath = url?.path?.let {
                Regex(".*(?i)/V2/Login/Index.*", RegexOption.IGNORE_CASE).matches(it)
            } ?: false
            val infoPath = nextUrl?.path?.let { TextUtils2.normalizePath(it) }
            val isRtPath = infoPath?.let {
                Regex(".*/shoppingcart/index.*", RegexOption.IGNORE_CASE).matches(it)
            } ?: false
            isRequestPath && isRtPath
        }.getOrElse { false }

        if (!isMatched) {
            return false
        }

        if (LoginManager.isLoggedIn()) {
            onAlreadyLogin()
        } else {
            val arg = ShoppingCartV2Arg(0)
            val meta = Router.build("com.torlanix.base.router.args.ShoppingCartV2")
            meta.withInfo(ShoppingCartV2InfoWriter(arg))
            CouponStoreNavigator.routeWithOptions(meta).navigate(context, null)
        }
        return true
    }
}
