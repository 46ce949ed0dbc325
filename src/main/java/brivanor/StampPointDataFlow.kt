/*
 * Emits stamp point info for a store. It is fetched on the IO dispatcher when the stamp point flag
 * is on; otherwise a default-constructed StampPointInfo is emitted.
 */
package brivanor

import com.torlanix.data.model.brivanor.StampPointInfo
import com.torlanix.base.config.AppConfig2
import app.api2.WebApiClient

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<StampPointInfo>.emitStampPointData(
    storeId: Int,
) {
    val data = if (AppConfig2.stampPointEnabled.value) {
        withContext(Dispatchers.IO) {
            WebApiClient.getStampPointInfo(storeId)
        }
    } else {
        StampPointInfo()
    }
    emit(data)
}
