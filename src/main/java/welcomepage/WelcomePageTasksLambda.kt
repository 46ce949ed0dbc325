/*
 * Schedules one async job that fetches welcome-page data from the view model's repository and
 * writes each section that is present into its own config store or preferences. When member tiers
 * are listed and registration is enabled, the data is first rebuilt with the current member tier's
 * colors and style map. Each section is skipped when its setting is null. The steps run in order
 * inside the one job, so an exception in one step stops every step after it.
 */
package welcomepage

import android.content.Context
import app.launch.AppContextHolder
import app.util.AsyncCollector
import app.util.CrashLogger
import app.view.helper.RegisterStatusAction
import app.invitecode.ui.InviteCodeConfig
import authconfig.ThirdPartyAuthConfig
import com.torlanix.base.config.AppConfig
import com.torlanix.base.config.ContractConfig
import com.torlanix.base.config.DisplayStoreListConfig
import com.torlanix.base.config.ReferrerConfig
import com.torlanix.cms.CmsContext
import welcomedata.CmsSetting
import welcomedata.WelcomePageData

internal class WelcomePageTasksLambda(private val viewModel: WelcomePageViewModel) : (AsyncCollector<Unit>) -> Unit {
  override fun invoke(collectedAsync: AsyncCollector<Unit>) {
    collectedAsync.async {
      val repository = viewModel.repository
      var welcomePage = repository.fetchWelcomePageData()

      val memberTiersSetting = welcomePage.memberTiers
      // The CRM tier is fetched only in this case; otherwise the fetched data is used unchanged.
      if (!memberTiersSetting.isNullOrEmpty() && RegisterStatusAction.isEnabled()) {
        val tier = repository.fetchCrmMemberTier().Data.MemberCardLevel
        // If no listed tier has a matching level, memberTier is null: cms keeps its fetched value
        // and the rebuilt data gets a null style map.
        val memberTier = memberTiersSetting.find { it.level == tier }
        val themeColor = memberTier?.themeColor

        // Overlay the member tier's colors onto the CMS style data
        var cms = welcomePage.cmsSetting
        // A new CmsSetting is built only when both the CMS setting and the tier's theme color
        // exist. Its enabled flag and extras carry over unchanged.
        cms?.let { cmsSetting ->
          themeColor?.let { themeColor ->
            val theme = cmsSetting.themeColorInfo + themeColor.colorStyles
            val global = cmsSetting.globalStyleData + themeColor.globalStyleData
            cms = CmsSetting(cmsSetting.enabled, theme, global, cmsSetting.extras)
          }
        }
        val styleMap = memberTier?.styleMap
        welcomePage = WelcomePageData(
          welcomePage.contract,
          welcomePage.shopContractSetting,
          welcomePage.shopStaticSetting,
          cms,
          welcomePage.crmSetting,
          welcomePage.referrerInfo,
          welcomePage.displayStoreListSetting,
          memberTiersSetting,
          styleMap
        )
      }

      welcomePage.contract?.let { setting ->
        ContractConfig.getInstance(repository.context).let {
          it.isCMSEnabled = setting.enabled
          it.isAuthorizeEnabled = setting.authEnabled
        }
      }

      welcomePage.shopContractSetting?.let { setting ->
        val sharedPreference =
          AppContextHolder.getContext().getSharedPreferences("com.torlanix.shopapp.ShopContractSettingUtils",
            Context.MODE_PRIVATE)
        // apply() saves in the background, unlike the commit() calls further down, which save
        // synchronously.
        sharedPreference.edit().putBoolean("com.torlanix.shopapp.iscrmenabled", setting.enabled).apply()
      }

      welcomePage.shopStaticSetting?.let { setting ->
        ThirdPartyAuthConfig.getInstance(repository.context).let {
          it.isThirdPartyEnabled = setting.enabled
          // A null thirdPartyAuthEnabled first resets the flag to false and then throws. This ends
          // the job, so the CMS, CRM, referrer, store-list and extras steps below do not run.
          val isActive = setting.thirdPartyAuthEnabled
            ?: run {
              it.isThirdPartyBasedAuthEnabled = false
              throw Exception("WelcomePage: set isThirdPartyBasedAuthEnabled failed!")
            }
          it.isThirdPartyBasedAuthEnabled = isActive
        }
      }

      welcomePage.cmsSetting?.let { setting ->
        val cmsContext = CmsContext.getInstance()
        cmsContext.applyStyleData(setting.themeColorInfo)
        cmsContext.applyStyleData(setting.globalStyleData)
        AppConfig.getInstance().let {
          val isCmsEnabled = setting.enabled
          // A null enabled state is only reported to the crash logger. The stored flag and
          // AppConfig stay as they were, while the style data above has already been applied.
          if (isCmsEnabled == null) {
            CrashLogger.getInstance().recordException2(Exception("CmsConfig error, Exception: CMS enable state get null"))
          } else {
            it.preferences.edit().putBoolean("com.torlanix.shopapp.cms.hascms", isCmsEnabled).commit()
            it.setCmsEnabled(isCmsEnabled)
          }
        }
      }

      welcomePage.crmSetting?.let { setting ->
        InviteCodeConfig(repository.context).isE2EGiftEnabled = setting.enabled
      }

      welcomePage.referrerInfo?.let { setting ->
        ReferrerConfig.getInstance(repository.context).qrCode = setting.referrerCode
      }

      welcomePage.displayStoreListSetting?.let { setting ->
        DisplayStoreListConfig.getInstance(repository.context).isDefaultShop = setting.enabled
      }

      welcomePage.extras?.let { extras ->
        val appConfig = AppConfig.getInstance()
        // Only String values are stored, each committed on its own, and values of other types are
        // skipped.
        extras.forEach { (key, value) ->
          if (value is String) appConfig.preferences?.edit()?.putString(key, value)?.commit()
        }
      }
    }
  }
}
