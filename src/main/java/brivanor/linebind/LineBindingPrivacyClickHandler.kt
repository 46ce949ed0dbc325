/*
 * A click listener shared by three targets, chosen by kind. Kind 0 ties a privacy dialog's bind
 * button to its checkbox, 1 starts Facebook login from the login screen, and other kinds expand a
 * collapsed filter tag group or else report a tag click. Each branch casts target, so kind must
 * match the object passed in.
 */
package brivanor.linebind

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.R
import app.view.util.ThemeManager
import com.facebook.login.LoginManager
import com.torlanix.base.config.LoginMethod
import facebook.FacebookLoginHelper
import facebook.FacebookLoginResultCallback
import facebook.FacebookLoginState
import filter.FilterTagGroupHolder
import app.login2.FacebookLoginCallback
import app.login2.LoginScreenView

class LineBindingPrivacyClickHandler(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val dialog = target as LineBindingPrivacyDialog
                val isChecked = (dialog.privacyCheckBox as AppCompatCheckBox).isChecked
                val lineBindBtn = dialog.positiveBtn as TextView
                // A checked box makes the button clickable with the primary theme style. An
                // unchecked box blocks clicks and swaps in the disabled background with white
                // text, so on every click the button's look follows the checkbox.
                if (isChecked) {
                    lineBindBtn.isClickable = true
                    ThemeManager.getInstance().setPrimaryButtonStyle(lineBindBtn)
                } else {
                    lineBindBtn.isClickable = false
                    val context = lineBindBtn.context
                    lineBindBtn.background = ContextCompat.getDrawable(context, R.drawable.btn_disable_line_bind_positive_btn)
                    lineBindBtn.setTextColor(ContextCompat.getColor(lineBindBtn.context, R.color.white))
                }
            }
            1 -> {
                val fragment = target as LoginScreenView
                // Resets phone input and clears, then flushes, faManager before recording Facebook
                // as the login method.
                fragment.phoneInputController.reset()
                val presenter = fragment.faManager
                presenter.clear()
                presenter.flush()
                val config = fragment.mainViewModel
                config.setLoginMethod(LoginMethod.Facebook)
                val callback = FacebookLoginCallback(fragment)
                val faComponent = fragment.fbComponent.loginHelper
                faComponent.callback = callback
                // Logging out first drops any existing Facebook session. The result callback is
                // then registered on the helper's callbackManager before login with read
                // permissions is requested.
                LoginManager.getInstance().logOut()
                val registerCallback = LoginManager.getInstance()
                val fbLoginCallback = FacebookLoginResultCallback(faComponent)
                registerCallback.registerCallback(faComponent.callbackManager, fbLoginCallback)
                val permissions = FacebookLoginHelper.READ_PERMISSIONS
                val activity = fragment.activity
                if (activity != null) {
                    LoginManager.getInstance().logInWithReadPermissions(activity, permissions)
                } else {
                    LoginManager.getInstance().logInWithReadPermissions(null as Fragment?, permissions)
                }
                // The helper's state is replaced with a fresh FacebookLoginState after login is
                // requested.
                faComponent.state = FacebookLoginState()
            }
            else -> {
                val holder = target as FilterTagGroupHolder
                val tagItem = holder.tagItem
                // A tap on a collapsed group only expands it and clears the flag; later taps pass
                // the tag data to the listener.
                if (tagItem.isCollapsed) {
                    holder.setExpanded(true)
                    holder.tagItem.isCollapsed = false
                } else {
                    holder.listener.onItemClick(tagItem.data)
                }
            }
        }
    }
}
