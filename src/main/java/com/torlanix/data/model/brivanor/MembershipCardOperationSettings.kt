package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

/** Operations allowed on membership cards (GetMembershipCardOperationSettings). */
data class MembershipCardOperationSettings(
    @SerializedName("ReturnCode") val returnCode: String? = null,
    @SerializedName("Message") val message: String? = null,
    @SerializedName("Data") val data: List<OperationSetting>? = null,
) {
    /** One allowed operation with its validation rule and extra columns. */
    data class OperationSetting(
        @SerializedName("OperationType") val operationType: MembershipCardOperationType = MembershipCardOperationType.Unknown,
        @SerializedName("RuleType") val ruleType: MembershipCardOperationValidateRule? = null,
        @SerializedName("RuleTypeValue") val ruleTypeValue: String? = null,
        @SerializedName("OperationHint") val operationHint: String? = null,
        @SerializedName("EnablePointsTransferPopup") val enablePointsTransferPopup: Boolean? = null,
        @SerializedName("CustomColumns") val customColumns: List<CustomColumn>? = null,
    )

    /** An extra label/value pair shown with the operation, ordered by [priority]. */
    data class CustomColumn(
        @SerializedName("ColumnName") val columnName: String = "",
        @SerializedName("Value") val value: String = "",
        @SerializedName("Priority") val priority: Int = 0,
    )
}
