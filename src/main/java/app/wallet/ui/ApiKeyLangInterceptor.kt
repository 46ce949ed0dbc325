/*
 * OkHttp interceptor that adds the publishable-key header to every outgoing request and a lang
 * query parameter when the URL lacks one.
 */
package app.wallet.ui

import okhttp3.Interceptor
import okhttp3.Response

class ApiKeyLangInterceptor(
    private val key: String,
    private val lang: String
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url
        val newUrl = url.newBuilder().apply {
            // The check ignores case, so an existing "LANG" or "lang" parameter is kept and the
            // configured language is never added a second time.
            if (url.queryParameterNames.none { it.equals("lang", ignoreCase = true) }) {
                addQueryParameter("lang", lang)
            }
        }.build()
        // addHeader appends rather than replaces, so a header of the same name already on the
        // request stays alongside this one.
        return chain.proceed(request.newBuilder().addHeader("N1-PUBLISHABLE-KEY", key).url(newUrl).build())
    }
}
