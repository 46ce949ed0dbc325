package app.util

import com.torlanix.base.config.AppConfig2

/** Empty checks and URL normalising for text from the API. */
object TextUtils2 {
    @JvmStatic fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    /** Adds https: to protocol-relative URLs and the web host to bare paths. */
    @JvmStatic fun toUrl(url: String?): String = when {
        url.isNullOrEmpty() -> ""
        url.startsWith("//") -> "https:$url"
        url.startsWith("/") -> "https://${AppConfig2.getWebHost()}$url"
        else -> url
    }
    @JvmStatic fun toImageUrl(url: String?): String = toUrl(url)
    @JvmStatic fun formatUrl(url: String?): String = toUrl(url)
    @JvmStatic fun resolve(url: String?): String = toUrl(url)
    @JvmStatic fun normalizeUrl(url: String?): String = url.orEmpty().trim()
    @JvmStatic fun normalizePath(path: String): String = "/" + path.trim('/')
}

/** The URL as the app loads it: see [TextUtils2.normalizeUrl]. */
fun String.normalizeUrl(): String = TextUtils2.normalizeUrl(this)
