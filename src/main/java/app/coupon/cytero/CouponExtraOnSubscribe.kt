package app.coupon.cytero

import com.torlanix.module.coupon.service.CouponService
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/**
 * The coupon detail's tag list. No call of the shop API in this tree hands out coupon tags and the
 * detail binds none (CouponDetailFragment.bindTags), so the list is empty.
 */
class CouponExtraOnSubscribe(private val service: CouponService) : SingleOnSubscribe<List<String>> {
    override fun subscribe(emitter: SingleEmitter<List<String>>) {
        emitter.onSuccess(emptyList())
    }
}
