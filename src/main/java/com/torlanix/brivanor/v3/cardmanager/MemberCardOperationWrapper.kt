/*
 * Holds one operation setting after getOperationWrapper has replaced its null fields with
 * defaults, together with its custom columns as name/value pairs already sorted by priority.
 */
package com.torlanix.brivanor.v3.cardmanager

import com.torlanix.data.model.brivanor.MembershipCardOperationType
import com.torlanix.data.model.brivanor.MembershipCardOperationValidateRule

data class MemberCardOperationWrapper(
    val operationType: MembershipCardOperationType,
    val ruleType: MembershipCardOperationValidateRule,
    val ruleTypeValue: String,
    val operationHint: String,
    val isPointsTransfer: Boolean,
    val customColumns: List<CustomColumn>,
) {

    data class CustomColumn(
        val columnName: String,
        val value: String,
    )
}
