package com.torlanix.data.model.referee

import com.google.gson.annotations.SerializedName

/** Referee (employee) profile setting response. */
data class LocationRefereeSetting(
    @SerializedName("ReturnCode")
    val returnCode: ReturnCode? = null,
    @SerializedName("Message")
    val message: String? = null,
    @SerializedName("Data")
    val data: Data? = null
) {
    /** Return codes of the call. */
    enum class ReturnCode { API0001 }
    /** Payload. */
    data class Data(
        @SerializedName("EmployeeProfile") val employeeProfile: String? = null,
        @SerializedName("IsRequireLogin") val isRequireLogin: Boolean? = null,
        @SerializedName("IsEmployeeColumnVisible") val isEmployeeColumnVisible: Boolean? = null,
    )
}
