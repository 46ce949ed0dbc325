package applicableactivity

import com.torlanix.data.model.salepagev2info.SalePageWrapper
import java.math.BigDecimal

/** Sale page checks for the coupons and promotions a product lists. */
object CyteroChecker {
    /** A product sold for nothing (a give-away), which no coupon applies to. */
    @JvmStatic
    fun isZeroYuanProduct(wrapper: SalePageWrapper): Boolean = wrapper.price.compareTo(BigDecimal.ZERO) == 0
}
