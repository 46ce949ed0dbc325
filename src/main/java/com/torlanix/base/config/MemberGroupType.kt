/*
 * Member groups; the empty companion can receive companion extension functions.
 */
package com.torlanix.base.config

enum class MemberGroupType {
    NONE,
    FAMILY;

    companion object
}
