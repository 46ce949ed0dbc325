/*
 * Emits the store credit account for a shop and member. Any failure of the API call emits a
 * default-constructed response instead of throwing.
 */
package brivanor

import com.torlanix.data.model.brivanor.StoreCreditAccountResponse
import app.api2.WebApiClient

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<StoreCreditAccountResponse>.emitStoreCreditAccount(
    shopId: Int,
    memberId: String,
) {
    val account = runCatching {
        WebApiClient.getStoreCreditAccount(shopId, memberId)
    }.getOrDefault(StoreCreditAccountResponse())
    emit(account)
}
