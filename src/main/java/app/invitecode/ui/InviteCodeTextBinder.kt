/*
 * Shows a received invite code and rebinds the copy button, so a click copies that same code.
 */
package app.invitecode.ui

import android.view.View
import android.widget.TextView

import com.torlanix.invitecode.InviteCodeFragment

class InviteCodeTextBinder(
    private val textView: TextView,
    private val copyButton: TextView,
    private val view: View,
    private val fragment: InviteCodeFragment,
) : Function1<String, Unit> {
    override fun invoke(inviteCode: String) {
        textView.text = inviteCode
        // Each call replaces the listener, so the latest code wins.
        copyButton.setOnClickListener(CopyInviteCodeClickListener(view, inviteCode, fragment))
    }
}
