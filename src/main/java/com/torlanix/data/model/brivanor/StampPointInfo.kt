package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/** Server payload: the member's stamp points. */
data class StampPointInfo(
    @SerializedName("ReturnCode")
    val returnCode: String? = null,
    @SerializedName("Data")
    val data: StampPoint? = null,
) {
    /** The stamp points the member holds. */
    data class StampPoint(@SerializedName("Point") val point: BigDecimal? = null)
}
