package dashboard

import com.torlanix.data.model.brivanor.VIPMemberDisplaySettingsData
import zenmetix.DeliveryItemData

/** The member zone's shop tiles (card manager, coupons, history, notices, favourites, wallet, trades). */
data class RegularMemberDashboardData(
    val displaySettings: VIPMemberDisplaySettingsData,
    val hasCarrierCode: Boolean,
    val onWalletManageClick: () -> Unit,
) : DeliveryItemData
