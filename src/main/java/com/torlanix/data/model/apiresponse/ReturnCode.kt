package com.torlanix.data.model.apiresponse

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Generic API result: return code, message and a string payload. */
data class ReturnCode(
    @JvmField @SerializedName("ReturnCode")
    val ReturnCode: String? = null,
    @JvmField @SerializedName("Message")
    val Message: String? = null,
    @JvmField @SerializedName("Data")
    val Data: String? = null
) : Serializable {
    val returnCode: String? get() = ReturnCode
    val data: String? get() = Data
}
