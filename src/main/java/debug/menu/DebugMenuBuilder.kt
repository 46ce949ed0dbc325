/*
 * Builds the list of debug menu entries once, in the constructor, from the given Context. The init
 * block creates ActionItem, SwitchItem, TextInputItem and NestedListItem instances. Their lambdas,
 * when run, write preference stores, show dialogs or toasts, or reopen screens. Each top-level
 * entry is appended through addItem in declaration order, and callers read the result through
 * itemsView. The locale group is always added. Every other entry is added only when
 * AppEnvironmentConfig reports a debug environment.
 */
package debug.menu

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.torlanix.base.config.AppConfig
import com.torlanix.base.config.AppEnvironmentConfig
import com.torlanix.base.config.CouponCenterDebugConfig
import com.torlanix.base.config.ShoppingCartWebViewConfig
import com.torlanix.base.router.args.MainActivityArgs
import com.torlanix.settings.QaEnvSettingDialogFragment
import debug.ShopHomePageArrangeActivty
import app.quasatra.ui.QuasaTraInitializer
import app.quasatra.ui.SwitchPrefs
import feature.FeatureChecker
import launcher.ActivityLauncher
import settings.LocaleSettingsStore
import app.productcard.listener.ProductCardSwitchPrefs
import resources.R
import routes.mainActivityRoute
import shoppingcart.ShoppingCartPrefs
import sleepnotice.SleepNoticeDebugHelper
import sleepnotice.SleepNoticeDebugSettings
import app.view.util.ThemeManager
import wallet.WalletDebugPrefs

/**
 * 組合出所有 debug 需要用到的設定。 每筆設定都實作 [DebugMenuItem] 。
 */
class DebugMenuBuilder(context: Context) {

    /**
     * Mutable backing list. Entries get into it only through addItem.
     */
    private val _items = mutableListOf<DebugMenuItem>()
    /**
     * A read-only view of the same list object, not a copy, so items added later through addItem
     * also show up here.
     */
    val itemsView: List<DebugMenuItem> = _items

    init {

        // One store is shared by all four locale actions, so each action overwrites the same
        // custom-locale flag, language and country.
        val localeSettingsStore = LocaleSettingsStore(context)
        // Only switches the custom locale off; language and country keep whatever values were last
        // written.
        val kokLocale = ActionItem("火星人捰捰") {
            localeSettingsStore.useCustomLocale = false
        }

        val keyMode = ActionItem("我要看 KEY 值") {
            localeSettingsStore.useCustomLocale = true
            localeSettingsStore.language = "kok"
            localeSettingsStore.country = "IN"
        }

        val xhLocale = ActionItem("字串抽了沒") {
            localeSettingsStore.useCustomLocale = true
            localeSettingsStore.language = "xh"
            localeSettingsStore.country = "ZA"
        }
        val zuLocale = ActionItem("哪裡有破版") {
            localeSettingsStore.useCustomLocale = true
            localeSettingsStore.language = "zu"
            localeSettingsStore.country = "ZA"
        }

        val localeItems = listOf(
            kokLocale,
            keyMode,
            xhLocale,
            zuLocale,
        )

        // This group is added before the environment check, so it is always the first entry and
        // present in every build of the menu.
        NestedListItem("我要成為火星人", localeItems).let(::addItem)

        // When this check fails, the menu starts with only the locale group.
        if (AppEnvironmentConfig.isDebugEnvironment()) {
            context.getString(R.string.shop_home_page_config).let { title ->
                ActionItem(title) {
                    // Builds a launcher that targets the arrange activity and posts it with the
                    // same Context the builder received.
                    ActivityLauncher().apply {
                        setupClass = ShopHomePageArrangeActivty::class.java
                    }.post(context)
                }.let(::addItem)
            }

            // If ThemeManager's prefs is null, the ?. chain skips the write and raises no error.
            context.getString(R.string.debug_cms_color_lock).let { title ->
                SwitchItem(title) { isEnabled ->
                    ThemeManager.getInstance().prefs?.edit()?.putBoolean("com.torlanix.cms.cms_link_color_trigger", isEnabled)?.commit()
                }.let(::addItem)
            }

            // Looks the cart prefs up through getInstance on every toggle and stores the switch
            // state in needCartIdWhenLogin.
            SwitchItem("購物車 P0 開關") { isEnabled ->
                val cartPref = ShoppingCartPrefs.getInstance(context)

                cartPref.needCartIdWhenLogin = isEnabled
            }.let(::addItem)

            ActionItem("qa環境切換開關") {
                // The dialog needs supportFragmentManager, so with any other kind of Context this
                // action does nothing.
                if (context is FragmentActivity) {
                    QaEnvSettingDialogFragment().show(context.supportFragmentManager, "qa_env")
                }
            }.let(::addItem)

            ActionItem("冬眠提醒測試開關") {
                // resets the last notice time and toggles the delay between 1 and 60 days
                SleepNoticeDebugHelper().toggleNoticeDelay(context)

                // The delay is read after the toggle, so the toast reports the value that was just
                // set.
                val days = SleepNoticeDebugSettings.delayDays
                Toast.makeText(context, "冬眠推播延遲設定為：$days 天", Toast.LENGTH_LONG).show()
            }.let(::addItem)

            // A new ProductCardSwitchPrefs is created from the context on every toggle.
            val newCartItemsPriceFormatSwitch = SwitchItem("新版購物車加價購開關") { isEnabled ->
                ProductCardSwitchPrefs(context).isNewVersionShoppingCartExtraBuyEnable = isEnabled
            }

            val newCartPriceFormatSwitch = SwitchItem("強制改變讓新版商品卡片價格在上，或者關起來強制在下，重開 App 失效") { isEnabled ->
                FeatureChecker(context).isDebugEnable = isEnabled
            }

            listOf(
                newCartItemsPriceFormatSwitch,
                newCartPriceFormatSwitch
            ).let {
                // The two card switches are added as one nested group rather than as separate
                // entries.
                NestedListItem("新版商品卡相關", it).also(::addItem)
            }

            // One config instance is shared by the switch, both text inputs and the reset action,
            // so they all read and write the same settings.
            val webViewConfig = ShoppingCartWebViewConfig(context)

            val shoppingCartWebViewOfSwitch = SwitchItem("購物車WebView開關") { isEnabled ->
                webViewConfig.isShoppingCartWebViewEnable = isEnabled
            }

            // The initial text is read from the config once, when the menu is built, and passed in
            // as a value.
            val customWebviewLink = TextInputItem(
                "自訂WebView連結",
                webViewConfig.customWebViewLink
            ) {
                webViewConfig.customWebViewLink = it
            }

            val customCookieDomain = TextInputItem(
                "自訂 Cookie Domain",
                webViewConfig.cookieDomain
            ) {
                webViewConfig.cookieDomain = it
            }

            val resetWebViewConfig = ActionItem("重設新車所有設定") {
                // Clears every key in the config's preferences and commits with apply, which
                // writes asynchronously.
                webViewConfig.getPrefs().edit().clear().apply()
            }

            listOf(
                shoppingCartWebViewOfSwitch,
                customWebviewLink,
                customCookieDomain,
                resetWebViewConfig
            ).let {
                // Here also receives the NestedListItem returned by let, and that group is the
                // item added.
                NestedListItem("WebView測試設定", it)
            }.also(::addItem)

            // Saves the flag and shows a toast, then navigates to MainActivity with
            // ClearTopInfoBuilder, which supplies FLAG_ACTIVITY_CLEAR_TOP.
            SwitchItem("錢包測試開關") { isEnabled ->
                WalletDebugPrefs(context).isTestEnabled = isEnabled
                Toast.makeText(context, if (isEnabled) "已開啟" else "已關閉", Toast.LENGTH_SHORT).show()
                mainActivityRoute(
                    MainActivityArgs(null)
                ).apply {
                    withInfo(ClearTopInfoBuilder)
                }.navigate(context, null)
            }.let(::addItem)

            // Follows the wallet switch's pattern, but also sets up or clears the QuasaTra app
            // before navigating.
            SwitchItem("DC 測試開關") { isEnabled ->
                SwitchPrefs(context).isEnable = isEnabled
                Toast.makeText(context, if (isEnabled) "已開啟" else "已關閉", Toast.LENGTH_SHORT).show()
                if (isEnabled) {
                    // Turning the switch on re-runs setup with the environment's config. Turning
                    // it off only drops the quasaTraApp reference.
                    QuasaTraInitializer.setup(context, AppEnvironmentConfig.getQuasaTraConfig())
                } else {
                    QuasaTraInitializer.quasaTraApp = null
                }
                mainActivityRoute(
                    MainActivityArgs(null)
                ).apply {
                    // Uses the QuasaTra info builder, which adds the same CLEAR_TOP flag as
                    // ClearTopInfoBuilder.
                    withInfo(QuasaTraClearTopInfoBuilder)
                }.navigate(context, null)
            }.let(::addItem)

            // Writes directly to AppConfig prefs under a literal key and saves with a synchronous
            // commit.
            SwitchItem("示範商店pay+buy總開關") { isEnabled ->
                AppConfig.getInstance().prefs.edit().putBoolean("com.torlanix.cms.preference.poayPayBuyToggle", isEnabled).commit()
            }.let(::addItem)

            SwitchItem("新券中心") { isEnabled ->
                CouponCenterDebugConfig(context).isNewCouponCenterEnable = isEnabled
            }.let(::addItem)
            // Uses the same direct-key, commit pattern as the pay+buy switch, with its own key.
            SwitchItem("商品組合開關") { isEnabled ->
                AppConfig.getInstance().prefs.edit().putBoolean("com.torlanix.cms.preference.salePageBundleToggle", isEnabled).commit()
            }.let(::addItem)
        }
    }

    /**
     * Appends to the end, so menu order follows call order. Duplicates are not checked.
     */
    fun addItem(debugMenuItem: DebugMenuItem) {
        _items.add(debugMenuItem)
    }
}
