package cytero.cache

import android.content.Context

/** What a coupon share dialog works with: the screen it shows on and the e-coupon cache. */
class CyteRoShareManager(val context: Context) {
    val cache = CyteRoCache(context)
}
