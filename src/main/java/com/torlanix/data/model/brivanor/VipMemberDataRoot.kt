package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

/** The member's VIP info: who they are, their member code and its barcode type, carrier code and tier. */
data class VipMemberDataRoot(
    @SerializedName("ReturnCode")
    val returnCode: String? = null,
    @SerializedName("Message")
    val message: String? = null,
    @SerializedName("Data")
    val datum: Datum = Datum()
) {
    data class Datum(
        @SerializedName("VipMember") val vipMember: VipMember? = null,
        @SerializedName("VipMemberCode") val vipMemberCode: String? = null,
        @SerializedName("VipMemberInfo") val vipMemberInfo: VipMemberInfo? = null,
        @SerializedName("CrmMemberTier") val crmMemberTier: CrmMemberTier? = null
    )

    data class VipMember(
        @SerializedName("FullName") val fullName: String? = null,
        @SerializedName("StatusTypeDef") val statusTypeDef: String? = null,
        @SerializedName("Email") val email: String? = null,
        @SerializedName("Birthday") val birthday: String? = null
    )

    /** The member's card info: their e-invoice carrier, and how their member code (VipMemberCode) shows as a barcode and where it comes from. */
    data class VipMemberInfo(
        @SerializedName("CarrierCode") val carrierCode: String? = null,
        @SerializedName("BarCodeTypeDef") val barCodeTypeDef: String? = null,
        @SerializedName("BarCodeSource") val barCodeSource: String? = null
    )
}
