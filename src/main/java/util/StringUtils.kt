package util

import android.net.Uri
import com.torlanix.base.config.AppConfig2

/** Null-safe string checks and the url checks that decide which screen handles a web page. */
object StringUtils {
    @JvmStatic fun isNullOrEmpty(s: CharSequence?): Boolean = s.isNullOrEmpty()
    @JvmStatic fun isNotNullOrEmpty(s: CharSequence?): Boolean = !s.isNullOrEmpty()
    @JvmStatic fun isNotEmpty(s: CharSequence?): Boolean = !s.isNullOrEmpty()
    @JvmStatic fun isBlank(s: CharSequence?): Boolean = s.isNullOrBlank()
    @JvmStatic fun contains(s: String?, part: String): Boolean = s?.contains(part, ignoreCase = true) == true

    /** True when the part of [url] after its host, its path and query (the pay page's "/Pay?k="), contains [path], ignoring case. */
    @JvmStatic fun containsPath(url: String?, path: String): Boolean =
        host(url) != null && Uri.parse(url).let { (it.path ?: "") + (it.query?.let { query -> "?$query" } ?: "") }.contains(path, ignoreCase = true)

    /** True for a page of the shop's own web host. */
    @JvmStatic fun isStoreUrl(url: String?): Boolean {
        val host = host(url) ?: return false
        val webHost = host(AppConfig2.hostUrl(AppConfig2.KEY_WEB_HOST)) ?: return false
        return host.equals(webHost, ignoreCase = true) || host.endsWith(".$webHost", ignoreCase = true)
    }

    /** True for a TelriNex page of the shop's web host. */
    @JvmStatic fun isTelriNexUrl(url: String?): Boolean =
        isStoreUrl(url) && Uri.parse(url).path?.contains("/telrinex", ignoreCase = true) == true

    /** True for a page on a TelriNex host. */
    @JvmStatic fun isTelriNexHostUrl(url: String?): Boolean = host(url)?.contains("telrinex", ignoreCase = true) == true

    /** True for a page of the shop's site, which the app routes itself. */
    @JvmStatic fun isAppUrl(url: String?): Boolean = isStoreUrl(url)

    @JvmStatic fun isCheckoutUrl(url: String?): Boolean = containsPath(url, "checkout")

    @JvmStatic fun isAddCardUrl(url: String?): Boolean = containsPath(url, "addcard")

    /** True for an intent:// link that names the payment app to open. */
    @JvmStatic fun isGenericPayUrl(url: String?): Boolean = url?.startsWith("intent://", ignoreCase = true) == true

    @JvmStatic fun isApiResultUrl(url: String?): Boolean = containsPath(url, "apiresult")

    @JvmStatic fun matchesUrl(url: String?, prefix: String): Boolean = url?.startsWith(prefix, ignoreCase = true) == true

    /** True for a UnionPay page (its host names unionpay). */
    @JvmStatic fun isUnionPayUrl(url: String?): Boolean = host(url)?.contains("unionpay", ignoreCase = true) == true

    /** True for a WeChat Pay page (a wechat or tenpay host). */
    @JvmStatic fun isWechatPayUrl(url: String?): Boolean =
        host(url)?.let { it.contains("wechat", ignoreCase = true) || it.contains("tenpay", ignoreCase = true) } == true

    /** True where leaving a pay page by back is safe: the shop's own pages. */
    @JvmStatic fun isBackAllowedUrl(url: String?): Boolean = isStoreUrl(url)

    private fun host(url: String?): String? =
        if (url.isNullOrEmpty()) null else runCatching { Uri.parse(url).host }.getOrNull()?.takeIf { it.isNotEmpty() }
}
