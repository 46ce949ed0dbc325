/*
 * Decides, on each zone event, whether to open the VIP card screen or to reload member data. When
 * the network is up and the fragment has no saved state, the VIP display setting, the enabled
 * member modules, the stored type definition and a stored flag can each open the card and return
 * early. Otherwise it loads data, sets onLineBound and updates the item list.
 */
package brivanor

import app.util.NetworkUtil
import com.torlanix.base.config.AppConfig2
import com.torlanix.brivanor.v2.BrivaNorDataSaver
import com.torlanix.brivanor.v3.BrivaNorFragmentV3
import feature.MemberLocationType
import membertype.TypeDef
import uistate.ZoneEvent

internal class BrivaNorCheckHandler(
    private val fragment: BrivaNorFragmentV3
) : (ZoneEvent) -> Unit {
    override fun invoke(event: ZoneEvent) {
        // If either condition fails, no redirect is considered and control goes straight to the
        // reload at the end.
        if (NetworkUtil.isNetworkAvailable(fragment.context) && fragment.savedState == null) {
            val viewModel = fragment.viewModel
            val vipMemberDisplaySettings =
                viewModel.getBrivaNorRepo().getData().vipMemberDisplaySettings
            val vipData = vipMemberDisplaySettings?.Data
            // Missing settings data counts as permission to show VIP info, so the redirect checks
            // still run.
            val isShowVipInfos =
                vipData == null || vipData.IsShowVipMemberInfo
            if (isShowVipInfos) {
                val normalMember = AppConfig2.isEnabled(MemberLocationType.MemberModule)
                val barCodeHelper = viewModel.barCodeHelper
                if (normalMember) {
                    val typeDef = barCodeHelper.getTypeDef()
                    if (typeDef.length == 0) {
                        BrivaNorFragmentV3.openVipCard(fragment)
                        return
                    }
                }
                // && binds tighter than ||, so this reads as (module enabled and type is Normal)
                // or (LocationMember enabled and type is not LocationVip). Both comparisons ignore
                // case, so "normal" matches Normal.
                if (normalMember
                    && barCodeHelper.getTypeDef().equals(TypeDef.Normal.getName(), ignoreCase = true)
                    || AppConfig2.isEnabled(MemberLocationType.LocationMember)
                    && !barCodeHelper.getTypeDef().equals(
                        TypeDef.LocationVip.getName(),
                        ignoreCase = true
                    )
                ) {
                    BrivaNorFragmentV3.openVipCard(fragment)
                    return
                }
                val openMemberInfo =
                    BrivaNorDataSaver.getSharedPreferences()
                        .contains("com.torlanix.brivanor.v2.memberzonedatasaver.openflowcheckmemberinfo")
                // The card opens only when the flag is stored as true; an absent key or a false
                // value falls through to the reload.
                if (openMemberInfo) {
                    val checkOpenMemberInfo =
                        BrivaNorDataSaver.getSharedPreferences()
                            .getBoolean("com.torlanix.brivanor.v2.memberzonedatasaver.openflowcheckmemberinfo", false)
                    if (checkOpenMemberInfo) {
                        BrivaNorFragmentV3.openVipCard(fragment)
                        return
                    }
                }
            }
        }
        fragment.viewModel.loadBrivaNor()
        val vipInfo =
            fragment.viewModel.getBrivaNorRepo()
                .getData()
                .response
                .datum
                .vipMemberInfo
        // True only for a non-empty carrier code; a null info or null code yields false.
        fragment.onLineBound =
            vipInfo?.carrierCode?.isNotEmpty() == true
        BrivaNorFragmentV3.updateItemList(fragment)
    }
}
