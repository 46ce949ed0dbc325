package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

/** Operations allowed on membership cards. */
data class MembershipCardOperationSettings(
    @SerializedName("OperationSettingList")
    val operationSettingList: List<OperationSetting> = emptyList()
) {
    /** One allowed operation. */
    data class OperationSetting(
        @SerializedName("OperationType") val operationType: MembershipCardOperationType = MembershipCardOperationType.Unknown,
        @SerializedName("ValidateRule") val validateRule: MembershipCardOperationValidateRule = MembershipCardOperationValidateRule.Unknown,
        @SerializedName("Title") val title: String? = null,
    )
}
