/*
 * Fetches the shop's custom UI config from the API and keeps its raw JSON in private preferences.
 * The second flag picks both the request's isSecond query and the preference key, so the main and
 * second configs are stored apart and never overwrite each other. The API service and the
 * preferences are looked up again on each use.
 */
package customui

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.torlanix.base.config.AppConfig2
import com.torlanix.retrofit.TorlaNixApiClient
import retrofit2.http.GET
import retrofit2.http.Query

/** Fetches the shop's custom UI config (GET webapi/GetCustomUiConfig) and keeps it in preferences. */
class CustomUiRepository(private val context: Context) {
    interface Api {
        @GET("webapi/GetCustomUiConfig")
        suspend fun getCustomUiConfig(@Query("shopId") shopId: Int, @Query("isSecond") isSecond: Boolean): Response
    }

    data class Response(
        @SerializedName("ReturnCode") val returnCode: String? = null,
        @SerializedName("Data") val data: Map<String, Any?>? = null,
    )

    private val api get() = TorlaNixApiClient.service(Api::class.java, AppConfig2.KEY_API_HOST)
    private val prefs get() = context.getSharedPreferences("com.torlanix.customui", Context.MODE_PRIVATE)

    suspend fun fetch(second: Boolean) = api.getCustomUiConfig(AppConfig2.getShopId(), second)

    fun save(second: Boolean, json: String) = prefs.edit().putString(if (second) "second" else "config", json).apply()

    /**
     * Returns null when nothing has been saved under that flag's key.
     */
    fun load(second: Boolean): String? = prefs.getString(if (second) "second" else "config", null)
}
