/*
 * Loads a shop's multi-language summary from the URL in its introduction data and delivers the
 * result through RxJava emitters. On success, the network emitter receives the shop together with
 * its summary and then completes, both on the main dispatcher. On any other failure, the error is
 * logged if shouldLogError is set, and the backup emitter receives backupData with an empty
 * summary but is never completed.
 */
package multilang

import com.torlanix.base.api.AwsS3ApiClient
import com.torlanix.data.model.shopintroduction.ShopInformation
import io.reactivex.FlowableEmitter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.ErrorLogger

object MultiLangSummaryLoader {

    suspend fun CoroutineScope.load(
        shouldLogError: Boolean,
        shopInformation: ShopInformation,
        networkFlowableEmitter: FlowableEmitter<MultiLangShopInfo>,
        backupFlowableEmitter: FlowableEmitter<MultiLangShopInfo>,
        backupData: ShopInformation
    ) {
        // Any failure other than cancellation, including from the emitter calls, sends the backup data with an empty
        // summary instead of an error.
        try {
            // A missing or blank URL yields "" without any network call, and a null result from
            // getContent also becomes "".
            val summary =
                shopInformation.data?.shopIntroduceData?.shopSummaryMulHtmlUrl?.let {
                    if (it.isBlank()) {
                        ""
                    } else {
                        AwsS3ApiClient.getContent(it) ?: ""
                    }
                } ?: ""
            // Both emissions run on the main dispatcher, so subscribers receive them on the main
            // thread.
            withContext(Dispatchers.Main) {
                networkFlowableEmitter.onNext(
                    MultiLangShopInfo(shopInformation, summary)
                )
                networkFlowableEmitter.onComplete()
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that it stops the coroutine instead of being turned into
            // a backup emission.
            throw e
        } catch (e: Throwable) {
            if (shouldLogError) {
                ErrorLogger.log(e)
            }
            backupFlowableEmitter.onNext(MultiLangShopInfo(backupData, ""))
        }
    }
}
