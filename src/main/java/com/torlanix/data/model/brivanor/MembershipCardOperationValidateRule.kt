/*
 * RuleType values of an operation setting, matched by constant name.
 */
package com.torlanix.data.model.brivanor


enum class MembershipCardOperationValidateRule {
    SuffixMembershipCardCode, Unknown
}
