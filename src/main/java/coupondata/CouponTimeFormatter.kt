package coupondata

import android.content.Context
import app.resources.StringResources
import java.util.Locale

/** Text of a coupon's live countdown: the label followed by the time left as HH:mm:ss. */
object CouponTimeFormatter {
    fun format(context: Context, endTime: Long, now: Long): String {
        val left = (endTime - now).coerceAtLeast(0) / 1000
        return context.getString(StringResources.shoppingcart_coupon_selector_expire_time_countdown) +
            String.format(Locale.US, "%02d:%02d:%02d", left / 3600, left / 60 % 60, left % 60)
    }
}
