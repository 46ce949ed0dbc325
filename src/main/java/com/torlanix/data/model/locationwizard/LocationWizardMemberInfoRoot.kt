/*
 * Member-info response whose return code and CRM member info are private, reached only through the
 * two getters.
 */
package com.torlanix.data.model.locationwizard

import com.google.gson.annotations.SerializedName

/** API response envelope. */
class LocationWizardMemberInfoRoot(
    @SerializedName("ReturnCode")
    private val returnCode: String? = null,
    @SerializedName("Message")
    val message: String? = null,
    @SerializedName("CrmMemberInfo")
    private val crmMemberInfo: CrmMemberInfo? = null
) {
    fun getReturnCode(): String? = returnCode

    /**
     * Never returns null: a missing "CrmMemberInfo" gives a new empty CrmMemberInfo on each call,
     * with code and phone null.
     */
    fun getCrmMemberInfo(): CrmMemberInfo = crmMemberInfo ?: CrmMemberInfo()

    /** The member's CRM code and phone. */
    data class CrmMemberInfo(
        @SerializedName("MemberCode") val memberCode: String? = null,
        @SerializedName("MemberCellPhone") val memberCellPhone: String? = null
    )
}
