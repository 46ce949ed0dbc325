/*
 * Pairs a coupon with flags for member qualification, collection qualification and availability.
 */
package app.coupon

import com.torlanix.data.model.cytero.v2.Coupon

data class CouponListApiEntity(
    val coupon: Coupon,
    val isMemberQualified: Boolean,
    val isAvailable: Boolean,
    val isMemberCollectionQualified: Boolean,
)
