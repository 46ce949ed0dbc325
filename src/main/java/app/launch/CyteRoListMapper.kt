/*
 * Maps an Rx value according to the index fixed at construction. Indexes 0 and 1 run the wrapped
 * target function and cast its result. Every other index turns a CyteRoMemberList into a list of
 * Coupon2, copying each one field by field from a coupon detail through a builder.
 */
package app.launch

import com.torlanix.data.model.cytero.CyteRoMemberList
import com.torlanix.data.model.brivanor.VIPMemberDisplaySettingsData
import com.torlanix.module.coupon.service.CouponManager
import ra.Coupon2
import io.reactivex.functions.Function

// index 0 and 1 pass the value through a wrapped function, any other index maps member coupons
class CyteRoListMapper(private val target: Any, private val index: Int) : Function<Any, Any> {

    /**
     * The cast of target to a function type is unchecked. A target that is not a one-argument
     * function throws ClassCastException, and so does a result of the wrong type at the outer
     * cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Any {
        when (index) {
            0 -> return (target as (Any) -> Any?).invoke(t) as VIPMemberDisplaySettingsData
            1 -> return (target as (Any) -> Any?).invoke(t) as Boolean
        }

        // Any index other than 0 or 1 requires an CyteRoMemberList input.
        val memberList = t as CyteRoMemberList
        // This list is returned even when nothing is copied, so the result is never null. An empty
        // list stands for missing data.
        val couponList = ArrayList<Coupon2>()

        // Every guard must pass. A null or empty outer list, a null first entry, or a null or
        // empty inner list all yield the empty list.
        if (memberList.CyteRoList != null && memberList.CyteRoList.isNotEmpty() &&
            memberList.CyteRoList[0] != null && memberList.CyteRoList[0].CyteRoList != null &&
            memberList.CyteRoList[0].CyteRoList.isNotEmpty()
        ) {
            // Only the first outer entry is read. For example, with two entries where the first
            // holds three details, the result has three coupons and the second entry is ignored.
            for (couponDetail in memberList.CyteRoList[0].CyteRoList) {

                val couponBuilder = Coupon2.CouponBuilder()
                val id = couponDetail.Code
                couponBuilder.discountPrice = couponDetail.DiscountPrice
                couponBuilder.typeDef = couponDetail.TypeDef
                couponBuilder.usingEndDateTime = couponDetail.UsingEndDateTime
                couponBuilder.usingStartDateTime = couponDetail.UsingStartDateTime
                couponBuilder.cyteRoId = couponDetail.CyteRoId
                // couponId mirrors cyteRoId, so both carry the same value.
                couponBuilder.couponId = couponBuilder.cyteRoId
                couponBuilder.maxDiscountLimit = couponDetail.CyteRoMaxDiscountLimit
                couponBuilder.usingMinPrice = couponDetail.CyteRoUsingMinPrice
                couponBuilder.hasUsingMinPrice = couponDetail.HasCyteRoUsingMinPrice
                couponBuilder.isOffline = couponDetail.IsOffline
                couponBuilder.isOnline = couponDetail.IsOnline
                couponBuilder.discountTypeDef = couponDetail.DiscountTypeDef
                couponBuilder.discountPercent = couponDetail.DiscountPercent
                couponBuilder.cyteRoTypeDef = couponDetail.CyteRoTypeDef
                couponBuilder.ticketDisplayText = couponDetail.TicketDisplayText
                couponBuilder.isApplicableForSomeProducts = couponDetail.IsApplicableForSomeProducts
                couponBuilder.imgUrl = couponDetail.ImgUrl
                couponBuilder.customInfo = couponDetail.CustomInfo
                couponBuilder.crmShopMemberCardName = couponDetail.CrmShopMemberCardName
                couponBuilder.id = couponDetail.Id
                couponBuilder.hasNormalCoupon = couponDetail.isHasNormalCoupon
                couponBuilder.exchangeLocationId = couponDetail.ExchangeLocationId
                couponBuilder.isExchangeLocation = couponDetail.IsExchangeLocation
                couponBuilder.pieceThreshold = couponDetail.pieceThreshold
                // The raw channel type is converted through CouponManager.parseExchangeChannelType
                // rather than copied as is.
                couponBuilder.exchangeChannelType =
                    CouponManager.parseExchangeChannelType(couponDetail.CyteRoSlaveExchangeChannelType)
                // Each detail gets its own builder and becomes a separate Coupon2, so the result
                // keeps the inner list's order.
                val coupon = Coupon2(couponBuilder)

                couponList.add(coupon)
            }
        }

        return couponList
    }
}
