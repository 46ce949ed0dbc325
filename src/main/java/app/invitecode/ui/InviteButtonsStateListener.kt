/*
 * Styles the invite and copy buttons together from the login state, using the fragment's enabled
 * style when logged in and a fixed tint, white text and a disabled state otherwise.
 */
package app.invitecode.ui

import android.widget.TextView

import com.torlanix.invitecode.InviteCodeFragment

class InviteButtonsStateListener(
    private val fragment: InviteCodeFragment,
    private val inviteButton: TextView,
    private val copyButton: TextView,
) : Function1<Boolean, Unit> {
    override fun invoke(withLogin: Boolean) {
        if (withLogin) {
            fragment.applyEnabledStyle(inviteButton)
            fragment.applyEnabledStyle(copyButton)
        } else {
            val disabledColor = android.graphics.Color.parseColor("#dddddd")
            val textColor = android.graphics.Color.parseColor("#ffffff")

            inviteButton.background.setTint(disabledColor)
            inviteButton.setTextColor(textColor)
            // Only this branch sets isEnabled, so re-enabling a button after login depends on
            // applyEnabledStyle.
            inviteButton.isEnabled = false
            copyButton.background.setTint(disabledColor)
            copyButton.setTextColor(textColor)
            copyButton.isEnabled = false
        }
    }
}
