/*
 * Creates one BarcodeGenerator per helper instance through HelperFactory on the first access to
 * helper, then reuses it.
 */
package app.coupon.offline

import android.content.Context
import app.barcode.BarcodeGenerator

class OfflineBarcodeHelper(
        private val context: Context
) {
    val helper by lazy(HelperFactory)

    object HelperFactory : () -> BarcodeGenerator {
        override fun invoke(): BarcodeGenerator {
            return BarcodeGenerator()
        }
    }
}
