/*
 * Writes auth and app cookies for the app's four configured domains before a web page loads.
 * setCookies reads both tokens from AuthTokenStore. It sends each token that exists, plus the app
 * version and a header flag, to every host through CookieUtils.
 */
package app.web

import auth.AuthTokenStore
import com.torlanix.activity.NyBaseActionBarActivity
import com.torlanix.base.config.AppConfig2
import com.torlanix.utils.CookieUtils

class CookieInjector(context: NyBaseActionBarActivity) {
    private val config: AppConfig2 = AppConfig2
    private val cookieManager = AuthTokenStore.from(context)
    /**
     * Lazy, so the domains are read from AppConfig2 on first use rather than at construction.
     */
    private val hosts: List<String> by lazy {
        listOf(
            config.getGatewayDomain(),
            config.getSecondaryDomain(),
            config.getCookieDomain(),
            config.getOtherDomain()
        )
    }

    private fun setCookieForHosts(injector: CookieInjector, key: String, value: String) {
        injector.hosts.forEach {
            CookieUtils.setCookie(it, key, value, it, CookieUtils.CookieFlag.Empty)
        }
    }

    /** Puts the member's cookies in place before a web page loads. */
    fun register() = setCookies()

    fun setCookies() {
        // A missing token is skipped, so any cookie already set under that name is not
        // overwritten.
        cookieManager.getUAuthToken()?.let { uAuth ->
            setCookieForHosts(this, "uAUTH", uAuth)
        }
        cookieManager.getAuthToken()?.let { auth ->
            setCookieForHosts(this, "AUTH", auth)
        }
        setCookieForHosts(this, "appVer", config.getAppVersion())
        setCookieForHosts(this, "isDisplayHeader", "false")
    }

}
