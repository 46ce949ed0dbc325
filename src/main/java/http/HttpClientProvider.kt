package http

import com.torlanix.retrofit.TorlaNixApiClient
import okhttp3.OkHttpClient

/** Hands out the app's shared OkHttp client. */
object HttpClientProvider {
    @JvmStatic
    fun get(): OkHttpClient = TorlaNixApiClient.httpClient
}
