/*
 * Handles clicks for three different views. The click type given at construction picks the
 * behaviour, and the target is cast to the class that type expects. For a popup ad it decodes the
 * link, tries a registered deep-link resolver first, falls back to in-app navigation or a link
 * dialog, and then dismisses the ad. For a coupon block it forwards the click to the block's
 * listener. For the multi-factor reset popup it builds one field per selected item from the form
 * inputs, flags blank inputs with a warning, and passes the fields to MfaResultCallback only when
 * none of them is blank.
 */
package app.dialog

import android.view.View
import androidx.core.content.ContextCompat
import app.drawables.DrawableResources
import webnavigation.UrlNavigator
import na.AppStrings
import app.util.ToastHelper
import com.torlanix.base.config.AppConfig2
import com.torlanix.data.model.login.MultiFactorAuthField
import com.torlanix.module.login.password.ResetPasswordMultiFactorAuthPopup
import com.torlanix.utils.DialogUtils
import com.torlanix.utils.UrlValidator
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import registry.DeepLinkRegistry

/**
 * The target must be an instance of the class its click type expects, or the cast in onClick
 * throws ClassCastException.
 */
class PopupClickListener(private val target: Any, private val clickType: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // Any click type other than the three constants below matches no branch and does nothing.
        when(clickType) {
            CLICK_TYPE_POPUP_AD -> {
                val _this = target as com.torlanix.popupad.PopupAd
                val wrapper = _this.state().popupAdWrapper
                var url = wrapper.url
                try {
                    // Percent-encoded links are decoded first, so %2F becomes / and + becomes a
                    // space; if decoding fails, the raw url is kept.
                    url = URLDecoder.decode(url, "UTF-8")
                } catch (e: UnsupportedEncodingException) {
                    // keep the undecoded url
                }
                if (!url.isNullOrEmpty()) {
                    val context = _this.context
                    var text: String? = null
                    if (context != null) {
                        // Without a context the open-link text stays null and is still passed to
                        // setOpenLinkText.
                        text = context.getString(AppStrings.fa_popup_ad_open_link, wrapper.title)
                    }
                    _this.setOpenLinkText(text)
                    var launchedApplink = false
                    // A resolver that matches the url handles it as an app link, and the fallback
                    // below is skipped; with no holder or no match, the fallback runs.
                    val resolverHolder = DeepLinkRegistry.resolverHolder
                    if (resolverHolder != null) {
                        val resolver = resolverHolder.resolve(url)
                        if (resolver != null) {
                            resolver.accept(_this.context)
                            launchedApplink = true
                        }
                    }
                    if (!launchedApplink) {
                        // A valid url opens through the navigator on the host activity; anything
                        // else is shown in a link dialog instead.
                        if (UrlValidator.isValid(url)) {
                            UrlNavigator.navigate(_this.activity, url)
                        } else {
                            DialogUtils.showLinkDialog(_this.context, url, false)
                        }
                    }
                }
                // Dismissal also happens when the url is null or empty, so a tap on an ad without
                // a link still closes it.
                _this.dismiss()
            }
            CLICK_TYPE_COUPON -> {
                val _this = target as couponholders.CouponBlockViewHolder
                _this.listener?.onCouponClick()
            }
            CLICK_TYPE_MFA_RESET -> {
                val _this = target as com.torlanix.module.login.password.ResetPasswordMultiFactorAuthPopup
                val mfaResultCallback = MfaResultCallback(_this)
                // Only selected items become fields, kept in the order mfaItems() returns them.
                val selectedFields = _this.mfaItems().filter { it.selected }
                val fields = selectedFields.map { field ->
                    MultiFactorAuthField(field.type.name)
                        .apply {
                            // Each branch updates its warning and background before the blank
                            // check below, so every blank selected field is flagged at once, not
                            // only the first.
                            when (field.type) {
                                MultiFactorAuthItem.Type.Email -> {
                                    val value = _this.binding.emailField.text.toString()
                                    if (!value.isBlank()) {
                                        this.value = value
                                        _this.binding.emailWarning.visibility = View.GONE
                                        _this.binding.emailField.background = ContextCompat.getDrawable(_this.requireContext(), DrawableResources.bg_verify_field)
                                    } else {
                                        _this.binding.emailWarning.visibility = View.VISIBLE
                                        _this.binding.emailField.background = ContextCompat.getDrawable(_this.requireContext(), DrawableResources.bg_verify_field_warning)
                                    }
                                }
                                MultiFactorAuthItem.Type.IdNumber -> {
                                    // The input is upper-cased before it is stored, so a123x is
                                    // submitted as A123X.
                                    val value = _this.binding.idNumberField.text.toString().uppercase()
                                    if (!value.isBlank()) {
                                        this.value = value
                                        _this.binding.idNumberWarning.visibility = View.GONE
                                        _this.binding.idNumberField.background = ContextCompat.getDrawable(_this.requireContext(), DrawableResources.bg_verify_field)
                                    } else {
                                        _this.binding.idNumberWarning.visibility = View.VISIBLE
                                        _this.binding.idNumberField.background = ContextCompat.getDrawable(_this.requireContext(), DrawableResources.bg_verify_field_warning)
                                    }
                                }
                                MultiFactorAuthItem.Type.Birthday -> {
                                    var value = _this.binding.birthdayField.text.toString()
                                    if (!value.isBlank()) {
                                        // For example, 1990-05 becomes 1990-05 followed by a dash
                                        // and twoDigits(1).
                                        if (AppConfig2.isDashFormat()) {
                                            // complete a year-month value with the first day
                                            value = value + "-" + ResetPasswordMultiFactorAuthPopup.twoDigits(1)
                                        }
                                        this.value = value
                                        _this.binding.birthdayWarning.visibility = View.GONE
                                        _this.binding.birthdayField.background = ContextCompat.getDrawable(_this.requireContext(), DrawableResources.bg_verify_field)
                                    } else {
                                        _this.binding.birthdayWarning.visibility = View.VISIBLE
                                        _this.binding.birthdayField.background = ContextCompat.getDrawable(_this.requireContext(), DrawableResources.bg_verify_field_warning)
                                    }
                                }
                                else -> {}
                            }
                        }
                }
                // With no selected items the list is empty, and the callback still receives it.
                if (fields.isNotEmpty()) {
                    for (field in fields) {
                        // a selected field left blank keeps the popup open
                        if (field.value.isBlank()) {
                            return
                        }
                    }
                }
                // The keyboard is hidden for both text fields only when the submission goes
                // through.
                ToastHelper.hideKeyboard(_this.requireContext(), _this.binding.emailField)
                ToastHelper.hideKeyboard(_this.requireContext(), _this.binding.idNumberField)
                // This sends the fields to the popup's result callback and then dismisses the
                // popup.
                mfaResultCallback(fields)
            }
        }
    }

    companion object {

        /**
         * These values, passed as clickType at construction, choose the branch in onClick.
         */
        private const val CLICK_TYPE_MFA_RESET = 0
        private const val CLICK_TYPE_COUPON = 1
        private const val CLICK_TYPE_POPUP_AD = 2

    }

}
