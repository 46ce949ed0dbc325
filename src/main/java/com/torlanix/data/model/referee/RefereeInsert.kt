package com.torlanix.data.model.referee

import com.google.gson.annotations.SerializedName

/** Server payload. */
data class RefereeInsert(
    @SerializedName("ReturnCode")
    val returnCode: String? = null,
    @SerializedName("Data")
    val data: Data? = null
) {
    /** Result of the referee insert. */
    data class Data(
        @SerializedName("RegisterType")
        val registerType: RefereeRegisterType? = null,
        @SerializedName("LocationName")
        val locationName: String? = null,
        @SerializedName("Name")
        val name: String? = null
    )
}
