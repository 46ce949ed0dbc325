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
    /** The logged-in member's own profile as the shop's employee referee: name, referral code and the link customers scan to bind them. */
    data class EmployeeProfile(
        @SerializedName("Name") val name: String? = null,
        @SerializedName("Code") val code: String? = null,
        @SerializedName("ScanCodeUrl") val scanCodeUrl: String? = null,
    )
    /** Payload. */
    data class Data(
        @SerializedName("EmployeeProfile") val employeeProfile: EmployeeProfile? = null,
        @SerializedName("IsRequireLogin") val isRequireLogin: Boolean? = null,
        @SerializedName("IsEmployeeColumnVisible") val isEmployeeColumnVisible: Boolean? = null,
    )
}
