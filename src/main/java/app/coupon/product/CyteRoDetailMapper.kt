/*
 * Turns a CyteRoDetail into a Single of CouponData by querying the member's status for the
 * presenter's cyteRoId and shopId. It then zips that status with the detail and with the member
 * collection ids given at construction. The coupon type sent with the status query is derived from
 * the detail's discount type definition.
 */
package app.coupon.product

import com.torlanix.base.config.CouponType2
import com.torlanix.data.model.cytero.CyteRoDetail
import com.torlanix.data.model.cytero.CyteRoMemberCyteRoStatusList
import app.coupon.product.CouponProductPresenter.CouponData
import io.reactivex.Single
import io.reactivex.functions.BiFunction

/**
 * Loads the member coupon status for an [CyteRoDetail] and zips it with the
 * detail into a [CouponData].
 */
internal class CyteRoDetailMapper(
    private val parent: CouponProductPresenter,
    private val memberCollectionIds: List<String>,
) : (CyteRoDetail) -> Single<CouponData> {

    override fun invoke(detail: CyteRoDetail): Single<CouponData> {
        val discountTypeDef = detail.discountTypeDef
        // Falls back to CYTERO when CouponType2.from returns null for the discount type
        // definition.
        val couponType = CouponType2.from(discountTypeDef) ?: CouponType2.CYTERO

        val single = parent.repo.getMemberCyteRoStatus(
            parent.cyteRoId,
            parent.shopId,
            couponType,
        )
        val detailSingle = Single.just(detail)

        return single.zipWith(
            detailSingle,
            BiFunction<CyteRoMemberCyteRoStatusList, CyteRoDetail, CouponData> {
                statusList, cyteRoDetail,
                ->
                CouponData(cyteRoDetail, statusList, memberCollectionIds)
            },
        )
    }
}
