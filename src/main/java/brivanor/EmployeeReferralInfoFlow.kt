package brivanor

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import referee.EmployeeReferralInfoWrapper

class EmployeeReferralInfoFlow {
    /**
     * The throwable is not read; the fallback value is emitted to the given collector.
     */
    suspend operator fun invoke(collector: FlowCollector<Any>, throwable: Throwable) {
        // The fallback flow is built here and collected into the given collector.
        flow {
            EmployeeReferralInfoCollector().invoke(this)
        }.collect(collector)
    }

    class EmployeeReferralInfoCollector {
        suspend operator fun invoke(collector: FlowCollector<Any>) {
            // Emits a single wrapper with productId fixed at 15.
            collector.emit(EmployeeReferralInfoWrapper())
        }
    }
}
