/*
 * Kinds of member targeting; Unknown is an ordinary constant, not an automatic fallback.
 */
package com.torlanix.data.model.promotion


enum class TargetMemberType {
    Unknown, MemberCollection, MemberTier
}
