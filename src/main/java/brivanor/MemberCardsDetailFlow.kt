/*
 * Builds a cards detail request from the configured shop ID and the given card IDs, runs the call
 * on the IO dispatcher, and emits the result to the collector.
 */
package brivanor

import app.api2.MemberCardsDetailCall
import com.torlanix.base.config.AppConfig2
import com.torlanix.data.model.brivanor.MemberCardsDetailRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal suspend fun FlowCollector<Any?>.fetchMemberCardsDetail(
    cardIds: List<String>
) {
    val body = MemberCardsDetailRequestBody(
        AppConfig2.getShopId(),
        cardIds
    )
    emit(withContext(Dispatchers.IO) { MemberCardsDetailCall(body) })
}
