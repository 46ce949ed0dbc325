/*
 * Wraps a LoyaltyPointZipper as an RxJava Function3 so Flowable.combineLatest can merge the
 * balance, transaction and link-enable results into one page data object.
 */
package app.loyaltypoint

import com.torlanix.data.model.brivanor.TotalBalancePointReturnCode
import com.torlanix.data.model.brivanor.TransactionLinkEnableResult
import com.torlanix.data.model.brivanor.TransactionReturnCode
import io.reactivex.functions.Function3

class Function3Adapter(
    private val function: LoyaltyPointZipper
) : Function3<TotalBalancePointReturnCode, TransactionReturnCode, TransactionLinkEnableResult, LoyaltyPointPageData> {

    override fun apply(
        p0: TotalBalancePointReturnCode,
        p1: TransactionReturnCode,
        p2: TransactionLinkEnableResult
    ): LoyaltyPointPageData {
        // Delegates unchanged, so an exception the zipper throws reaches the combined stream as an
        // error.
        return function.invoke(p0, p1, p2)
    }
}
