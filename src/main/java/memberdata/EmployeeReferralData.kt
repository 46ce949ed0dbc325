package memberdata

import referee.EmployeeReferralInfoWrapper
import zenmetix.DeliveryItemData
import zenmetix.item.MemberPersonalInfo

/** The member's small card: tier card image, photo, name and tier, and the member's referee ([info]). */
data class EmployeeReferralData(
    val memberName: String,
    val tierName: String,
    val cardImageUrl: String?,
    val personalInfo: MemberPersonalInfo,
    val info: EmployeeReferralInfoWrapper = EmployeeReferralInfoWrapper(),
) : DeliveryItemData
