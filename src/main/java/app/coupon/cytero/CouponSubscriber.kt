/*
 * Bridges a coupon lookup into an RxJava Single: each subscription starts a coroutine on the
 * default dispatcher that runs OuterUrlCodeLaunchCoroutine for the stored coupon id.
 */
package app.coupon.cytero

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private class CouponSubscriber(
    private val couponId: Long
) : SingleOnSubscribe<Any> {

    override fun subscribe(emitter: SingleEmitter<Any>) {
        // The same emitter is passed as both the success and the error target, with softError set
        // to false.
        CoroutineScope(Dispatchers.Default).launch(
            block = OuterUrlCodeLaunchCoroutine<Any>(
                softError = false,
                couponId = couponId,
                successEmitter = emitter,
                errorEmitter = emitter
            )
        )
    }
}
