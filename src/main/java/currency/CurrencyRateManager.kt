package currency

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.torlanix.base.config.AppConfig2
import com.torlanix.retrofit.TorlaNixApiClient
import locale.LocaleConfig
import retrofit2.http.GET
import retrofit2.http.Query
import java.math.BigDecimal

/** Keeps the exchange rates of the shop's currencies up to date. */
class CurrencyRateManager(context: Context) {
    val rateRepository = RateRepository(LocaleConfig(context))

    /** GET webapi/GetCurrencyRate: rates by base currency, stored in [LocaleConfig.exchangeRateMap]. */
    class RateRepository(private val localeConfig: LocaleConfig) {
        interface Api {
            @GET("webapi/GetCurrencyRate")
            suspend fun getCurrencyRate(@Query("shopId") shopId: Int): Response
        }

        data class Response(
            @SerializedName("ReturnCode") val returnCode: String? = null,
            @SerializedName("Data") val data: Map<String, Map<String, BigDecimal>>? = null,
        )

        private val api get() = TorlaNixApiClient.service(Api::class.java, AppConfig2.KEY_API_HOST)

        /** [source] names the screen that asked, for the error it throws. */
        suspend fun updateCurrencyRate(source: Enum<*>) {
            val response = api.getCurrencyRate(AppConfig2.getShopId())
            localeConfig.exchangeRateMap = response.data
                ?: throw IllegalStateException("updateCurrencyRate(${source.name}) returnCode: ${response.returnCode}")
        }
    }
}
