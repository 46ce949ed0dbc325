package coupon

import json.GsonProvider

/** Picks, from a coupon feed (a JSON list), the coupon the member is told about with a "new" badge. */
object PromotionUtils {
    class Coupon(val isEnabled: Boolean = false, val count_limit: Int = 0, val usage_limit: Int = 0)

    class NotifiedCoupon(val coupon: Coupon = Coupon(), val isNotify: Boolean = false)

    fun findNotifiedCoupon(feed: String?): NotifiedCoupon? = feed
        ?.let { runCatching { GsonProvider.gson.fromJson(it, Array<NotifiedCoupon>::class.java) }.getOrNull() }
        ?.firstOrNull { it.isNotify }

    fun shouldNotify(coupon: NotifiedCoupon): Boolean = coupon.isNotify && coupon.coupon.isEnabled
}
