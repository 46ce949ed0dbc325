/*
 * Supplies member collection ids to an RxJava Single. It reuses the ids already held by the coupon
 * service when any exist, and otherwise fetches them from MemberCollectionRepo in a coroutine.
 */
package app.coupon.cytero

import com.torlanix.module.coupon.service.CouponService
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.ErrorLogger
import app.membercollection.MemberCollectionRepo

internal class MemberCollectionSubscriber(
    private val service: CouponService
) : SingleOnSubscribe<List<String>> {

    override fun subscribe(emitter: SingleEmitter<List<String>>) {
        when {
            // Cached ids are emitted synchronously on the subscribing thread, and an empty cache
            // triggers a fetch on every subscription.
            service.memberCollectionIds.isNotEmpty() ->
                emitter.onSuccess(service.memberCollectionIds)

            else ->
                CoroutineScope(Dispatchers.Default).launch {
                    try {
                        val newCodes = MemberCollectionRepo().fetchMemberCollectionIds()
                        // Success is delivered on the main dispatcher, while a failure is
                        // signalled from the background coroutine.
                        withContext(Dispatchers.Main) {
                            emitter.onSuccess(newCodes)
                        }
                    } catch (e: Throwable) {
                        log(e)
                        emitter.onError(e)
                    }
                }
        }
    }

    private fun log(error: Throwable) {
        // Only soft-error launches report the failure; this one is not soft.
        val softError = false
        if (softError) {
            ErrorLogger.log(error)
        }
    }
}
