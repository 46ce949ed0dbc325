package cytero.cache

import com.torlanix.data.model.cytero.CyteRoDetail
import com.torlanix.data.model.cytero.v2.Coupon

/** Which coupon share dialog to show: the first-download invitation, a first download or a drawn e-coupon. */
sealed class CyteRoShareState {
    object FirstDownloadV2 : CyteRoShareState()

    class FirstDownloadCyteRo(val cyteRoDetail: CyteRoDetail?, val downloadCount: Int) : CyteRoShareState()

    class FirstDownloadCoupon(val coupon: Coupon?) : CyteRoShareState()

    class DrawOut(val cyteRoDetail: CyteRoDetail?) : CyteRoShareState()
}
