package com.torlanix.brivanor.v2

/** Checks on the member's status name. */
object MemberStatusUtils {
    /** Whether [statusTypeDef] is the status of a member whose card is still to be opened. */
    @JvmStatic
    fun isOpenCardStatus(statusTypeDef: String?): Boolean = statusTypeDef.equals("OpenCard", ignoreCase = true)
}
