/*
 * String helpers for web URLs. They add query parameters only when the key is absent, and they
 * test the scheme. They also check whether a host belongs to the configured gateway or other
 * domain, and whether a URL is a login link. Domain tests share isHostInDomain, which accepts an
 * exact host or any subdomain. The checks return false when the input cannot be parsed.
 */
package app.web

import android.net.Uri
import app.config.LoginFeature
import com.torlanix.base.config.AppConfig2
import java.net.URL
import java.util.Locale
import kotlin.jvm.JvmStatic

object UrlUtils {

    /**
     * Append quaery param(does not already exist in url) to url.
     * Only append to the text after last `?404;`
     */
    @JvmStatic
    fun appendQueryParamSafe(
        url: String,
        key: String,
        value: String
    ): String {
        // The URL is split on the literal marker "?404;", and only the last piece receives the
        // parameter.
        val schemaPlaceHolderTagList = url.split("?404;")
        val targetPart = schemaPlaceHolderTagList[schemaPlaceHolderTagList.lastIndex]
        val isUrlWithSchema =
            schemaPlaceHolderTagList.size > 1 && targetPart.isNotEmpty()
        return if (isUrlWithSchema) {
            val append = appendQueryParam(targetPart, key, value)
            // Earlier pieces are rejoined with the marker, so any text before the last marker is
            // kept exactly as it was.
            schemaPlaceHolderTagList.dropLast(1).joinToString("?404;") + "?404;" + append
        } else {
            appendQueryParam(url, key, value)
        }
    }

    /**
     * Append quaery param(does not already exist in url) to url.
     */
    fun appendQueryParam(
        url: String,
        queryParamKey: String,
        queryParamValue: String
    ): String {
        val urlParse = Uri.parse(url)
        val queryParamNames: Set<String?> = urlParse.queryParameterNames
        var needAppend = true
        for (name in queryParamNames) {
            if (name == queryParamKey) {
                needAppend = false
                break
            }
        }
        return if (!needAppend) {
            url
        } else {
            urlParse
                .buildUpon()
                .appendQueryParameter(queryParamKey, queryParamValue)
                .build()
                .toString()
        }
    }

    /**
     * 確認傳入的 url 是否為https網址
     *
     * @param url url String
     * @return boolean true / false
     */
    @JvmStatic
    fun isHttpsUrl(url: String): Boolean {
        val u = Uri.parse(url)
        // A URL without a scheme, such as a relative path, gives a null scheme and therefore
        // false.
        return u.scheme.equals("https", ignoreCase = true)
    }

    /**
     * 判斷是否是app相關domain
     *
     * @param url String
     * @return boolean 是app腕離網址，則回傳 true，反之則 false
     */
    @JvmStatic
    fun isAppDomainUrl(url: String): Boolean {
        val mUrlToLowerCase = url.lowercase(Locale.ROOT)
        val appDomainGateway = AppConfig2.getGatewayDomain().lowercase(Locale.ROOT)
        val appDomainOther = AppConfig2.getOtherDomain().lowercase(Locale.ROOT)
        val mUri = Uri.parse(mUrlToLowerCase)
        // The host is null for URLs with no authority, and the empty string makes isHostInDomain
        // return false.
        val host = mUri.host ?: ""
        return isHostInDomain(host, appDomainGateway) || isHostInDomain(host, appDomainOther)
    }

    private fun isHostInDomain(host: String, domain: String): Boolean {
        // Leading dots are stripped, so ".example.com" and "example.com" match the same hosts.
        val d = domain.trimStart('.')
        if (host.isEmpty() || d.isEmpty()) return false
        // "m.example.com" matches "example.com", but "badexample.com" does not, because a dot must
        // come before the domain.
        return host.equals(d, ignoreCase = true) || host.endsWith(".$d", ignoreCase = true)
    }

    /**
     * 判斷是否是官方的登入連結
     */
    @JvmStatic
    fun isLoginUrl(urlString: String): Boolean {
        if (!LoginFeature.isEnabled()) return false
        return try {
            val url = URL(urlString)
            // The (?i) flag makes this a case-insensitive test for "login" anywhere in the whole
            // string, including the path and query.
            if (!Regex(".*(?i)login.*").matches(urlString)) {
                false
            } else {
                val host: String? = url.host
                host != null && (isHostInDomain(host, AppConfig2.getGatewayDomain()) ||
                    isHostInDomain(host, AppConfig2.getOtherDomain()))
            }
        } catch (e: Exception) {
            // java.net.URL throws on malformed input or an unknown protocol, and such input counts
            // as not a login link.
            false
        }
    }

    /**
     * 手動分享的網址若非 https 則由系統分享
     */
    @JvmStatic
    fun isExternalLink(url: String): Boolean {
        val appConfig = AppConfig2.getFeatureConfig().isEnabled()
        // When the feature flag is off, or the URL is https, nothing is treated as external.
        if (!appConfig || isHttpsUrl(url)) return false

        // A host is only parsed when a scheme is present, so "example.com/x" has no host and is
        // matched by its prefix instead.
        val host = Uri.parse(url).host
        if (host == null) {
            if (url.startsWith(AppConfig2.getOtherDomain(), true) ||
                url.startsWith(AppConfig2.getGatewayDomain(), true) ||
                url.startsWith(AppConfig2.getSecondaryDomain(), true)
            ) return true
        } else {
            if (AppConfig2.getOtherDomain().equals(host, true) ||
                AppConfig2.getGatewayDomain().equals(host, true) ||
                AppConfig2.getSecondaryDomain().equals(host, true)
            ) return true
        }

        // Any other non-https URL without a scheme is also treated as external. A non-https URL
        // that has a scheme but is not on the listed domains is not.
        if (Uri.parse(url).scheme == null) return true
        return false
    }
}
