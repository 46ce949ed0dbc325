package dashboard

import com.torlanix.data.model.brivanor.VIPMemberDisplaySettingsData
import java.math.BigDecimal
import zenmetix.DeliveryItemData

/** The member's points, store credit and stamp points; null where the shop gave none. */
data class MemberLoyaltyInfoData(
    val loyaltyPoint: BigDecimal?,
    val displaySettings: VIPMemberDisplaySettingsData,
    val pointsToDollars: BigDecimal? = null,
    val isShowStoreCredit: Boolean = false,
    val storeCredit: BigDecimal? = null,
    val isShowStampPoint: Boolean = false,
    val stampPoint: BigDecimal? = null,
) : DeliveryItemData
