package brivanor

import com.torlanix.data.model.brivanor.MemberLocationTradesSummaryRoot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * Upstream exceptions stop here instead of reaching the collector; the flow then emits a default
 * summary value and completes.
 */
internal fun Flow<MemberLocationTradesSummaryRoot>.locationTradesSummaryFlow(): Flow<MemberLocationTradesSummaryRoot> {
    return catch {
        // The fallback flow is collected here and its value passed on downstream
        emitAll(flow<MemberLocationTradesSummaryRoot> {
            emit(MemberLocationTradesSummaryRoot())
        })
    }
}
