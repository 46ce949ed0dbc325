/*
 * Checks the VIP display settings response and spreads its flags. Two flags go to the presenter,
 * while the membership card, stored value and wallet settings go to AppConfig2. The data is then
 * passed on.
 */
package app.loyaltypoint

import app.api.ApiErrorCode
import com.torlanix.base.config.AppConfig2
import com.torlanix.data.model.brivanor.VIPMemberDisplaySettings
import com.torlanix.data.model.brivanor.VIPMemberDisplaySettingsData
import com.torlanix.brivanor.v2.loyaltypoint.ApiErrorException

class VipSettingsHandler(
    private val loyaltyPointPresenterImpl: LoyaltyPointPresenterImpl
) : (VIPMemberDisplaySettings) -> VIPMemberDisplaySettingsData {

    override fun invoke(vipMemberDisplaySettings: VIPMemberDisplaySettings): VIPMemberDisplaySettingsData {
        // A non-API0001 code throws before anything is stored, so the previously stored values
        // stay unchanged.
        if (ApiErrorCode.API0001.toString() != vipMemberDisplaySettings.returnCode) {
            throw ApiErrorException(vipMemberDisplaySettings.message)
        }
        val data = vipMemberDisplaySettings.data
        loyaltyPointPresenterImpl.showPointExchangeCytero = data.IsShowPointExchangeCyteRo
        loyaltyPointPresenterImpl.showPointSwapEntry = data.isShowPointSwapEntry
        AppConfig2.setMembershipCardEnabled(data.isEnableMembershipCard)
        AppConfig2.setStoredValueEnabled(data.isEnableStoredValue)
        AppConfig2.setWalletSettings(data.walletSettingData)
        return vipMemberDisplaySettings.data
    }
}
