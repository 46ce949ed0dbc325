package memberzoneitem

import com.torlanix.data.model.brivanor.VIPMemberDisplaySettingsData
import com.torlanix.data.model.brivanor.VipMemberDisplayLinkData
import zenmetix.DeliveryItemData

/** The shop's custom CRM links shown as dashboard tiles. */
data class MemberDashboardCustomItemData(
    val brivaNorDateInfo: VipMemberDisplayLinkData,
    val brivaNorTitleData: VIPMemberDisplaySettingsData,
) : DeliveryItemData
