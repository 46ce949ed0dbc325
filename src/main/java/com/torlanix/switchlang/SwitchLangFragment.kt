package com.torlanix.switchlang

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
import restart.AppRestarter

/**
 * The language switch, opened from the side menu: a radio button for each language the shop offers
 * (by its display name), the current one checked; checking another makes it the app's language and
 * restarts the app in it.
 */
class SwitchLangFragment : RetrofitActionBarFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val localeConfig = LocaleConfig(requireContext())
        setActionBarTitle(R.string.sidebar_item_switch_lang)
        val group = RadioGroup(requireContext())
        LocaleHelper.availableLanguages(localeConfig).forEach { (code, language) ->
            group.addView(RadioButton(requireContext()).apply {
                id = View.generateViewId()
                tag = code
                text = language["display"] ?: code
                isChecked = code == localeConfig.currentLanguageCode()
            })
        }
        group.setOnCheckedChangeListener { radioGroup, checkedId ->
            val code = radioGroup.findViewById<RadioButton>(checkedId)?.tag as? String ?: return@setOnCheckedChangeListener
            if (code != localeConfig.currentLanguageCode()) {
                localeConfig.switchLanguage(code)
                AppRestarter.restart(context)
            }
        }
        return group
    }
}
