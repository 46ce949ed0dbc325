/*
 * Completes the emitter with the coupon's offline outer URL and code, giving a pair of nulls when
 * the coupon is null.
 */
package app.coupon.cytero

import com.torlanix.data.model.cytero.v2.MemberCoupon
import io.reactivex.SingleEmitter

suspend fun SingleEmitter<Pair<String?, String?>>.outerUrlCodeCoroutine(
        coupon: MemberCoupon?
) {
    val ret = Pair(
            coupon?.offlineUseOuterUrl,
            coupon?.offlineUseOuterCode
    )

    onSuccess(ret)
}
