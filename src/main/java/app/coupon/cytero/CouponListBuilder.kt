/*
 * Merges the full coupon catalogue with the member's per-coupon status records into Coupon2
 * objects, one per catalogue item and in catalogue order. Status records are first indexed by id.
 * Each item is then copied into a CouponBuilder, overlaid with member-specific fields when a
 * matching record exists, and given a status computed by the service's coupon manager. One
 * timestamp taken before the loop is shared by every status check.
 */
package app.coupon.cytero

import ra.Coupon2
import com.torlanix.data.model.cytero.CyteRoListItem
import com.torlanix.data.model.cytero.CyteRoMemberCyteRoStatusList
import com.torlanix.data.model.cytero.CyteRoStatusList
import com.torlanix.module.coupon.service.CouponManager
import com.torlanix.module.coupon.service.CouponService
import java.util.Date

class CouponListBuilder constructor(
        private val service: CouponService
) : Function2<List<CyteRoListItem>, CyteRoStatusList, List<Coupon2>> {
    override fun invoke(allCyteRo: List<CyteRoListItem>, statusList: CyteRoStatusList): List<Coupon2> {
        // When the status list equals the shared CouponService.emptyStatusList, nothing is
        // indexed, so every coupon takes the no-record branch below.
        val map = if (statusList == CouponService.emptyStatusList) {
            // 如果會員沒有兌換券，回傳的值應該要是空的
            HashMap<Long, CyteRoMemberCyteRoStatusList>()
        } else {
            val map = HashMap<Long, CyteRoMemberCyteRoStatusList>()
            // Keyed by CyteRoId; if the list has duplicate ids, the last entry wins. A null list
            // leaves the map empty.
            statusList.MemberCyteRoStatusList?.forEach {
                map[it.CyteRoId] = it
            }
            map
        }
        val allCoupons = ArrayList<Coupon2>()
        val now = Date()
        for (a in allCyteRo) {
            // per is this member's record for the coupon, or null when there is none, and that
            // choice selects the branch further down.
            val per = if (map.containsKey(a.CyteRoId)) map[a.CyteRoId] else null
            val builder = Coupon2.CouponBuilder().apply {
                this.cyteRoId = a.CyteRoId
                name = a.Name
                cyteRoType = a.CyteRoTypeDef
                discountPrice = a.DiscountPrice
                startDateTime = a.StartDateTime
                endDateTime = a.EndDateTime
                usingStartDateTime = a.UsingStartDateTime
                usingEndDateTime = a.UsingEndDateTime
                isOnline = a.IsOnline
                isOffline = a.IsOffline
                hasUsingMinPrice = a.HasCyteRoUsingMinPrice
                usingMinPrice = a.CyteRoUsingMinPrice
                // couponType is filled from the same CyteRoTypeDef value as cyteRoType.
                couponType = a.CyteRoTypeDef
                totalCount = a.CouponTotalCount
                discountType = a.DiscountTypeDef
                discountPercent = a.DiscountPercent
                ticketDisplayText = a.TicketDisplayText
                val isApplicableForSomeProducts = a.IsApplicableForSomeProducts
                val useDurationType = a.UseDurationType
                setUseDurationType(useDurationType)
                imgUrl = a.ImgUrl
                hasMemberTierLevel = a.HasMemberTierLevel
                pieceThreshold =  a.pieceThreshold
                setApplicableForSomeProducts(isApplicableForSomeProducts)
                // The usage window assigned above is set again here. With a record and a
                // "Relative" duration type, the member's own start and end dates replace the
                // catalogue's. In every other case the catalogue's dates stay.
                if (per != null) {
                    if ("Relative" == useDurationType) {
                        this.usingEndDateTime = per.UsingEndDateTime
                        this.usingStartDateTime = per.UsingStartDateTime
                    } else {
                        this.usingEndDateTime = a.UsingEndDateTime
                        this.usingStartDateTime = a.UsingStartDateTime
                    }

                    slaveId = per.CyteRoSlaveId
                    hasNormalCoupon = per.HasNormalCoupon
                    exchangeLocationId = per.ExchangeLocationId
                    isExchangeLocation = per.IsExchangeLocation
                    exchangeChannelType = CouponManager.toExchangeChannelType(per.CyteRoSlaveExchangeChannelType)
                } else {
                    this.usingEndDateTime = a.UsingEndDateTime
                    this.usingStartDateTime = a.UsingStartDateTime
                    // Without a record, the slave id and the exchange fields are not set here.
                    hasNormalCoupon = false
                }
            }

            // This must run after the apply block, because it reads the builder's possibly
            // replaced usage window. The tier argument is true when the coupon has no tier
            // requirement or when the member meets it.
            builder.status = service.couponManager.getCouponStatus(
                    a.CyteRoTypeDef, a.StartDateTime.timeLong, a.EndDateTime.timeLong,
                    builder.usingStartDateTime.timeLong, builder.usingEndDateTime.timeLong,
                    a.HasRemainedCyteRo, per, now, "arg_from_other",
                    !a.HasMemberTierLevel || a.IsMatchMemberTierCondition, false)
            val coupon = Coupon2(builder)
            allCoupons.add(coupon)
        }
        return allCoupons
    }
}
