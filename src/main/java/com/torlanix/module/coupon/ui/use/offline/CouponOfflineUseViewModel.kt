package com.torlanix.module.coupon.ui.use.offline

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.barcode.data.Barcode
import app.barcode.data.CouponInfo
import app.barcode.data.CouponVerifiedInfo
import app.coupon.offline.BarcodeResultCallback
import app.coupon.offline.CouponVerifyErrorFactories
import app.coupon.offline.OfflineBarcodeHelper
import com.google.gson.annotations.SerializedName
import com.torlanix.base.config.AppConfig2
import com.torlanix.module.coupon.service.CouponVerifyException
import com.torlanix.module.coupon.ui.use.offline.wrapper.CouponOfflineUseActivityInfo
import com.torlanix.module.coupon.ui.use.offline.wrapper.CouponOfflineUseDisplayData
import com.torlanix.retrofit.TorlaNixApiClient
import com.torlanix.retrofit.apiservice.ApiEnvelope
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch
import logging.ErrorLogger
import retrofit2.http.GET
import retrofit2.http.Query

/** The code of a collected coupon that the counter scans, and its use if the counter has taken it. */
data class CouponOfflineUseCode(
    @SerializedName("CouponName") val couponName: String = "",
    @SerializedName("DisplayCode") val displayCode: String? = null,
    @SerializedName("BarCode") val barCode: String = "",
    @SerializedName("BarCodeTypeDef") val barCodeType: String? = null,
    @SerializedName("UseEndDate") val useEndDate: String? = null,
    @SerializedName("UsedDateTime") val usedDateTime: String? = null,
    @SerializedName("UsedStoreName") val usedStoreName: String? = null,
)

interface CouponOfflineUseService {
    @GET("webapi/GetCouponOfflineUseCode")
    suspend fun getOfflineUseCode(@Query("shopId") shopId: Int, @Query("couponId") couponId: Long, @Query("couponSeqId") couponSeqId: Long): ApiEnvelope<CouponOfflineUseCode>
}

/**
 * Loads the offline-use code of the coupon in [info] and draws it as a barcode. The display code
 * handed in ([displayData]) is kept; else the server's is shown. API0003 (a coupon the member doesn't
 * hold) and API0005 (past its use date) have their own errors, other codes are system errors, and a
 * failed call offers a retry.
 */
class CouponOfflineUseViewModel(
    private val info: CouponOfflineUseActivityInfo,
    displayData: CouponOfflineUseDisplayData?,
    private val barcodeHelper: OfflineBarcodeHelper,
) : ViewModel() {
    class State(var displayCode: String?)

    val state = State(displayData?.displayCode)
    val displayData = MutableLiveData<CouponOfflineUseDisplayData?>()
    val barcode = MutableLiveData<Barcode?>()
    val verifiedInfo = MutableLiveData<CouponVerifiedInfo?>()
    val error = MutableLiveData<CouponVerifyException?>()

    /** The coupon counts as redeemed once the server gives its use time. */
    fun interface RedeemState { fun isRedeemed(): Boolean }
    val redeemState = RedeemState { verifiedInfo.value != null }

    private val service get() = TorlaNixApiClient.service(CouponOfflineUseService::class.java, AppConfig2.KEY_API_HOST)

    fun refresh() {
        viewModelScope.launch {
            val body = try {
                service.getOfflineUseCode(AppConfig2.getShopId(), info.couponId, info.couponSeqId)
            } catch (ex: Throwable) {
                ErrorLogger.log(ex)
                error.value = CouponVerifyException(CouponVerifyException.Reason.GET_DATA_ERROR)
                return@launch
            }
            val code = body.data
            if (body.returnCode != "API0001" || code == null) {
                error.value = when (body.returnCode) {
                    "API0003" -> CouponVerifyErrorFactories().cyteroError001()
                    "API0005" -> CouponVerifyException(CouponVerifyException.Reason.OVER_USE_DATE)
                    else -> CouponVerifyException(CouponVerifyException.Reason.SYSTEM_ERROR)
                }
                return@launch
            }
            if (state.displayCode == null) state.displayCode = code.displayCode
            displayData.value = CouponOfflineUseDisplayData(state.displayCode)
            val result = suspendCoroutine { continuation ->
                barcodeHelper.helper.render(code.barCode, code.barCodeType, BarcodeResultCallback(continuation, CouponInfo(code.couponName, code.useEndDate)))
            }
            result?.let { barcode.value = Barcode(it) }
            code.usedDateTime?.let { verifiedInfo.value = CouponVerifiedInfo(it, code.usedStoreName) }
        }
    }
}
