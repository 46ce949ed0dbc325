/*
 * Sets a User-Agent header on every OkHttp request. The value lives in the shared
 * UserAgentUtils.userAgent field. It is filled on first use and read by all later requests.
 */
package app.interceptor

import android.content.Context
import com.torlanix.utils.UserAgentUtils
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class UserAgentInterceptor(private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Builds the user agent once and reuses the cached value afterwards
        val userAgent = synchronized(UserAgentUtils::class.java) {
            if (context == null) {
                throw NullPointerException("Context cannot be null")
            }
            if (UserAgentUtils.userAgent == null) {
                UserAgentUtils.userAgent = UserAgentUtils.createUserAgent(context)
            }
            UserAgentUtils.userAgent
        }
        val requestBuilder: Request.Builder = request.newBuilder()
        val newRequest: Request = requestBuilder.addHeader("User-Agent", userAgent!!).build()
        return chain.proceed(newRequest)
    }
}
