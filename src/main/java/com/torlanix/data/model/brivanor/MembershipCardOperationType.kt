/*
 * OperationType strings in operation settings match these constants by exact name.
 */
package com.torlanix.data.model.brivanor


enum class MembershipCardOperationType {
    Binding, Remove, TransferPoint, SetDefaultCard, QuaneLorCode, Unknown
}
