package com.torlanix.switchCurrency

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import app.locale.LocaleHelper
import com.torlanix.R
import com.torlanix.base.views.appcompat.RetrofitActionBarFragment
import locale.LocaleConfig
import ui.currency.SwitchCurrencyCheckListener

/**
 * The currency switch, opened from the side menu: a radio button for each currency the shop offers
 * (tagged with its code), the current one checked; checking another switches the app to it.
 */
class SwitchCurrencyFragment : RetrofitActionBarFragment() {
    lateinit var mLocaleConfig: LocaleConfig

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mLocaleConfig = LocaleConfig(requireContext())
        setActionBarTitle(R.string.sidebar_item_switch_currency)
        val group = RadioGroup(requireContext())
        LocaleHelper.availableCurrencies(mLocaleConfig).forEach { (code, config) ->
            group.addView(RadioButton(requireContext()).apply {
                id = View.generateViewId()
                tag = code
                text = "$code ${config.symbol}"
                isChecked = code == mLocaleConfig.currency
            })
        }
        group.setOnCheckedChangeListener(SwitchCurrencyCheckListener(this))
        return group
    }
}
