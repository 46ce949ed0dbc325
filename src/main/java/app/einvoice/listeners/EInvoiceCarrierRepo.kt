/*
 * Repository for one member's e-invoice carrier code. Each call runs its API request on the IO
 * dispatcher, then checks the return code, and only on API0001 stores the code through the
 * BarCodeHelper. getCarrierCode2 returns the fetched code, and updateCarrierCode wraps the outcome
 * in a CarrierCodeUpdateResult.
 */
package app.einvoice.listeners

import com.torlanix.data.model.brivanor.GetCarrierCodeRoot
import com.torlanix.data.model.brivanor.InsertOrUpdateCarrierCodeRoot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.api2.getCarrierCode
import app.api2.InsertOrUpdateCarrierCodeCall
import app.api.ApiErrorCode
import barcode.BarCodeHelper

public class EInvoiceCarrierRepo(
    val memberId: Int,
    val memberHelper: BarCodeHelper,
) {
    public suspend fun getCarrierCode2(): String {
        val result = withContext(Dispatchers.IO) { getCarrierCode(memberId) }
        // Keeps its empty start value unless the return code is API0001, so a failed fetch returns
        // it and saves nothing.
        var carrierCode: String = ""
        if (result.getReturnCode() == ApiErrorCode.API0001.toString()) {
            carrierCode = result.getData().getCarrierCode()
            this.memberHelper.saveCarrierCode(carrierCode)
        }
        return carrierCode
    }

    public suspend fun updateCarrierCode(carrierCode: String): CarrierCodeUpdateResult {
        val result = withContext(Dispatchers.IO) { InsertOrUpdateCarrierCodeCall(memberId, carrierCode) }
        return when (result.getReturnCode()) {
            ApiErrorCode.API0001.toString() -> {
                // The locally stored code is replaced only after the server has accepted the
                // update.
                this.memberHelper.saveCarrierCode(carrierCode)
                CarrierCodeUpdateResult(
                    success = true,
                    message = "",
                )
            }
            // API0002 and every other return code give the same failed result, with a null message
            // turned into an empty one.
            ApiErrorCode.API0002.toString() -> {
                CarrierCodeUpdateResult(
                    success = false,
                    message = result.message ?: "",
                )
            }
            else -> {
                CarrierCodeUpdateResult(
                    success = false,
                    message = result.message ?: "",
                )
            }
        }
    }
}
