package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

/** Which member-area features the shop shows (VIP member display settings). */
data class VIPMemberDisplaySettingsData(
    @SerializedName("IsEnableMembershipCard")
    val isEnableMembershipCard: Boolean = false,
    @SerializedName("IsShowPointExchangeCyteRo")
    val IsShowPointExchangeCyteRo: Boolean = false,
    @SerializedName("IsShowPointSwapEntry")
    val isShowPointSwapEntry: Boolean = false,
    @SerializedName("IsEnableStoredValue")
    val isEnableStoredValue: Boolean = false,
    @SerializedName("IsEnableStampPoint")
    val isEnableStampPoint: Boolean = false,
    @SerializedName("IsShowLoyaltyPointInfo")
    val IsShowLoyaltyPointInfo: Boolean = false,
    @SerializedName("IsShowPointsToDollars")
    val isShowPointsToDollars: Boolean = false,
    @SerializedName("IsShowMemberBlockTitle")
    val IsShowMemberBlockTitle: Boolean = false,
    @SerializedName("IsEnableEVoucher")
    val IsEnableEVoucher: Boolean = false,
    @SerializedName("IsShowOuterTradesHistory")
    val isShowOuterTradesHistory: Boolean = false,
    @SerializedName("IsInfoSecurityEnable")
    val IsInfoSecurityEnable: Boolean = false,
    @SerializedName("IsShowVipMemberInfo")
    val IsShowVipMemberInfo: Boolean = false,
    @SerializedName("WalletSettingData")
    val walletSettingData: WalletSettingData? = null
) {
    /** Wallet feature setting. */
    data class WalletSettingData(@SerializedName("IsEnabled") val isEnabled: Boolean = false)
}
