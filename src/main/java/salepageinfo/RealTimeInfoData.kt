package salepageinfo

import com.torlanix.graphql.api.salePage.Android_salePage_realtime_infoQuery
import java.math.BigDecimal

/** A sale page's real-time state as its real-time query gives it. */
class RealTimeInfoData(realTimeData: Android_salePage_realtime_infoQuery.RealTimeData) {
    val isSoldOut = realTimeData.isSoldOut ?: false
    val price: BigDecimal? = realTimeData.price?.let(BigDecimal::valueOf)
}
