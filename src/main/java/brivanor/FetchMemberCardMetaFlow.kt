/*
 * Runs the member card meta call on the IO dispatcher and emits its result to the collector.
 */
package brivanor

import app.api2.MemberCardMetaCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal suspend fun FlowCollector<Any?>.fetchMemberCardMeta() {
    emit(withContext(Dispatchers.IO) { MemberCardMetaCall() })
}
