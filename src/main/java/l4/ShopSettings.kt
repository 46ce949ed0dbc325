package l4

import android.content.Context
import com.torlanix.base.config.AppConfig2

/** The shop the app is built for, as the seller the coupon product calls name. */
class ShopSettings private constructor(val sellerId: Int) {
    companion object {
        @JvmStatic
        fun get(context: Context): ShopSettings = ShopSettings(AppConfig2.getShopId())
    }
}
