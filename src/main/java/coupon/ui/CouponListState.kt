/*
 * Sealed set of states a coupon list can be in. Because the interface is sealed, a when over it
 * can cover every case without an else branch. The object members carry no data, while the class
 * members carry ids, coupon types, costs or errors.
 */
package coupon.ui

import app.coupon.CollectingCouponStatus
import com.torlanix.data.model.cytero.v2.CouponType

sealed interface CouponListState {

    class StatusState(val status: CollectingCouponStatus): CouponListState

    class CouponTypeState(val couponId: Long, val couponType: CouponType): CouponListState

    class CouponItemState(val pointsCost: Long, val couponId: Long, val couponType: CouponType, val enabled: Boolean) :
        CouponListState

    object IdleState : CouponListState

    class ErrorsState(val errors: List<Throwable>) : CouponListState

    object ReadyState : CouponListState

    class IdState(val id: Long) : CouponListState

    class CouponDetailState(val couponId: Long, val referenceId: Long, val from: CouponType, val isUsable: Boolean) : CouponListState
}
