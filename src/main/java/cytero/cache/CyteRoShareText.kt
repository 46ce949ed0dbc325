package cytero.cache

import android.content.Context
import com.torlanix.data.model.cytero.CyteRoDetail

/** The share dialog's big title for one e-coupon. */
object CyteRoShareText {
    /** The coupon's title, else its name. */
    fun buildTitle(context: Context, cyteRo: CyteRoDetail): String = cyteRo.title ?: cyteRo.couponName.orEmpty()
}
