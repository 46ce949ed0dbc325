/*
 * Turns a CyteRo item list into a Flowable of coupon statuses. It emits emptyStatusList once when
 * there is nothing to look up, and otherwise queries the service's status repository.
 */
package app.coupon.cytero

import com.torlanix.base.config.CouponType2
import com.torlanix.data.model.cytero.CyteRoListItem
import com.torlanix.module.coupon.service.CouponService
import io.reactivex.Flowable

internal class CyteRoFlowableFactory(
    private val service: CouponService,
    private val config: CouponType2?
) : (List<CyteRoListItem>) -> Flowable<*> {

    override fun invoke(cyteRoList: List<CyteRoListItem>): Flowable<*> {
        when {
            cyteRoList.isEmpty() ->
                return Flowable.just(CouponService.emptyStatusList)

            service.buildCouponIds(cyteRoList)
                .isEmpty() ->
                return Flowable.just(CouponService.emptyStatusList)
        }

        // Starts at offset 0L with service.pageSize, and a null config passes a null type value.
        return service.statusRepository
            .fetchStatusList(
                service.buildCouponIds(cyteRoList),
                0L,
                service.pageSize,
                config?.value,
                service.memberId
            )
    }
}
