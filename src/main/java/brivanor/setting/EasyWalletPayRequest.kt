package brivanor.setting

import android.content.Context
import appcore.UserPreferences
import com.torlanix.base.config.AppConfig2
import o4.MemberDataSource
import w9.MemberSettingType

/** The member settings' repository (the name its factory gives it): the member's data and open-card present status. */
class EasyWalletPayRequest(val context: Context, private val dataSource: MemberDataSource) {
    val preferences = UserPreferences()

    /** Where the settings were opened from; set by the screen. */
    var openedFrom = MemberSettingType.Register

    fun getSettingType(): MemberSettingType = openedFrom

    suspend fun getVipInfo() = dataSource.getVipInfo(AppConfig2.getShopId())

    suspend fun getPresentStatus() = dataSource.getOpenCardPresentValidation(AppConfig2.getShopId())

    /** The present status again, after the member's data has changed. */
    suspend fun refreshPresentStatus() = dataSource.getOpenCardPresentValidation(AppConfig2.getShopId())
}
