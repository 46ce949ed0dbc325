/*
 * Adds shop and language query parameters to each outgoing OkHttp request, then passes the rebuilt
 * request down the chain. A shopId from AppConfig2 is appended only when the URL lacks one. A lang
 * value from LocaleConfig is always appended.
 */
package app.interceptor

import android.content.Context
import com.torlanix.base.config.AppConfig2
import locale.LocaleConfig
import okhttp3.Interceptor
import okhttp3.Response

class ShopQueryInterceptor(private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url
        val urlBuilder = url.newBuilder()

        var hasShopId = false
        // The parameter name is matched without regard to case, so a URL with "ShopID=5" counts as
        // having one and gets no second shopId.
        for (q in request.url.queryParameterNames) {
            if (q.equals("shopId", ignoreCase = true)) {
                hasShopId = true
                break
            }
        }

        if (!hasShopId) {
            val shopId = AppConfig2.getShopId()
            urlBuilder.addQueryParameter("shopId", shopId.toString())
        }

        val localeConfig = LocaleConfig(context)
        urlBuilder.addQueryParameter("lang", localeConfig.languageCode())

        val newRequest = request.newBuilder().url(urlBuilder.build()).build()
        return chain.proceed(newRequest)
    }
}
