package brivanor

import com.torlanix.data.model.brivanor.MemberLocationTradesSummaryRoot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Upstream exceptions stop here instead of reaching the collector; the flow then completes without
 * emitting a value.
 */
internal fun Flow<MemberLocationTradesSummaryRoot>.locationTradesSummaryFlow(): Flow<MemberLocationTradesSummaryRoot> {
    return catch {
        // The fallback flow is only built here, it is never collected
        flow<MemberLocationTradesSummaryRoot> {
            emit(MemberLocationTradesSummaryRoot())
        }
    }
}
