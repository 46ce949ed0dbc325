/*
 * Handles a radio selection by storing the chosen button's tag as the fragment's currency, sending
 * an analytics event, enabling the sidebar status and then calling AppRestarter. Nothing happens
 * when the selection is cleared or when the tag already equals the stored currency.
 */
package ui.currency

import android.widget.RadioButton
import android.widget.RadioGroup
import com.torlanix.switchCurrency.SwitchCurrencyFragment
import com.torlanix.utils.FacebookLoginObserver
import locale.LocaleConfig
import app.locale.LocaleHelper.getCurrencySymbol
import restart.AppRestarter
import na.AppStrings
import analytics.AnalyticsTracker
import sidebar.SidebarStatusRepository

/**
 * Switch Currency checked listener
 */
class SwitchCurrencyCheckListener(
    private val mFragment: SwitchCurrencyFragment
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkId: Int) {
        val fragment = this.mFragment
        // RadioGroup reports -1 when the check is cleared, so that case is skipped.
        if (checkId > -1) {
            // Each button's tag must be a String; otherwise the cast throws.
            val checkCurrencyTag = group.findViewById<RadioButton>(checkId)!!.tag as String
            if (checkCurrencyTag != fragment.mLocaleConfig.currency) {
                fragment.mLocaleConfig.currency = checkCurrencyTag
                FacebookLoginObserver.register(fragment.requireContext())

                val tracker = AnalyticsTracker.getInstance()
                val action = fragment.getString(AppStrings.fa_view_type_switch_currency)
                tracker.trackEvent(action, checkCurrencyTag, LocaleConfig(fragment.requireContext()).getCurrencySymbol(), fragment.getString(AppStrings.fa_view_type_switch_currency), null, null)
                SidebarStatusRepository.SidebarStatusFactory.provide().setEnabled(true)
                // context is null once the fragment is detached, and then no restart is requested.
                fragment.context?.let {
                    AppRestarter.restart(it)
                }
            }
        }
    }
}
