package http

import android.webkit.CookieManager
import com.torlanix.base.config.AppConfig2
import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient

/** Puts the shop's locale cookie into the web views' and the HTTP client's cookie stores. */
object WebCookieSyncer {
    @JvmStatic
    fun sync(locale: String, client: OkHttpClient) {
        val url = AppConfig2.hostUrl(AppConfig2.KEY_WEB_HOST)
        val cookie = "lang=$locale; path=/"
        runCatching { CookieManager.getInstance().setCookie(url, cookie) }
        val httpUrl = url.toHttpUrl()
        Cookie.parse(httpUrl, cookie)?.let { client.cookieJar.saveFromResponse(httpUrl, listOf(it)) }
    }
}
