package coupon.transfer

import com.google.gson.annotations.SerializedName
import com.torlanix.base.config.AppConfig2
import com.torlanix.retrofit.TorlaNixApiClient
import kotlinx.coroutines.CoroutineScope
import logging.ErrorLogger
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import sc.PhoneInputState
import java.util.Locale
import kotlin.coroutines.Continuation

/** Request body of TransferCoupon: the coupon (and its shop) handed to the member with this phone number. */
data class TransferCouponRequest(
    @SerializedName("ShopId") val shopId: Long,
    @SerializedName("CouponId") val couponId: Long,
    @SerializedName("CountryAliasCode") val countryAliasCode: String,
    @SerializedName("CellPhone") val cellPhone: String,
)

data class TransferCouponResponse(
    @SerializedName("ReturnCode") val returnCode: String? = null,
    @SerializedName("Message") val message: String? = null,
)

interface CouponTransferService {
    @POST("webapi/TransferCoupon")
    suspend fun transferCoupon(@Body body: TransferCouponRequest): Response<TransferCouponResponse>
}

/**
 * Transfers the page's coupon (the view model's couponId and shopId, set by the page from its arguments)
 * to [phoneNumber] in the selected country; API0001 is success, any other code is shown as an error
 * that resets the input. Failures are logged; loading ends either way.
 */
class TransferCouponTask(
    private val logErrors: Boolean,
    private val completion: Continuation<*>?,
    private val viewModel: CouponTransferViewModel,
    private val phoneNumber: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val country = viewModel.countryList.value?.firstOrNull { it.selected }
            val response = TorlaNixApiClient.service(CouponTransferService::class.java, AppConfig2.KEY_API_HOST)
                .transferCoupon(
                    TransferCouponRequest(
                        viewModel.shopId,
                        viewModel.couponId,
                        country?.aliasCode.orEmpty().uppercase(Locale.ROOT),
                        phoneNumber
                    )
                )
            val body = app.api2.ApiResponseHandler.handle(response)
            viewModel.eventMutable.value = if (body.returnCode == "API0001") {
                PhoneInputState.SuccessState
            } else {
                PhoneInputState.ServerErrorState(body.message.orEmpty())
            }
        } catch (ex: Throwable) {
            if (logErrors) ErrorLogger.log(ex)
            if (ex !is kotlinx.coroutines.CancellationException) {
                viewModel.eventMutable.value = PhoneInputState.ServerErrorState(ex.message.orEmpty())
            }
        } finally {
            viewModel.loadingMutable.value = false
        }
    }
}
