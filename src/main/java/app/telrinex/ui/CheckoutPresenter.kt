package app.telrinex.ui

import android.content.Context
import app.api2.ComposeNodeEmitter
import app.apiresponse.checkApiResponse
import com.torlanix.base.config.AppConfig2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The order status panel's data source: the member's orders in progress in the shop. */
class CheckoutPresenter(val context: Context) {
    /** Null when the shop answers with an error. */
    suspend fun getTelriNexStatus(): TelriNexStatusWrapper? = withContext(Dispatchers.IO) {
        ComposeNodeEmitter.webApiService.getTelriNexStatus(AppConfig2.shopId()).checkApiResponse()
            ?.takeIf { it.returnCode == "API0001" }?.data
    }
}
