package com.torlanix.data.model.login

import com.google.gson.annotations.SerializedName

/** The shop's answer to a forgotten password: API3182 with the fields a member proves themself by, each in use or not. */
data class CheckResetPasswordMultiFactorAuthResponse(
    @SerializedName("ReturnCode") val returnCode: CheckResetPasswordMultiFactorAuthReturnCode? = null,
    @SerializedName("Message") val message: String? = null,
    @SerializedName("Data") val data: Data? = null,
) {
    data class Data(@SerializedName("MultiFactorAuthFields") val multiFactorAuthFields: List<Field>? = null)

    data class Field(@SerializedName("FieldName") val fieldName: AuthFieldType? = null, @SerializedName("IsUsing") val isUsing: Boolean? = null)
}
