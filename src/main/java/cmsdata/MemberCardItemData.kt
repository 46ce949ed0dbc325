package cmsdata

import com.torlanix.data.model.brivanor.MemberInfoData

/** A CMS member card module's card: the member's card of the module's card kind. */
class MemberCardItemData(val memberCard: MemberInfoData.MembershipCard)
