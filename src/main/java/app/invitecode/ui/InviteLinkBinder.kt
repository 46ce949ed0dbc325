/*
 * For each presenter, replaces the text view's click listener with an InviteLinkClickListener
 * built from 1, the presenter and the view.
 */
package app.invitecode.ui

import android.view.View
import android.widget.TextView

import app.invitelink.InviteLinkClickListener

class InviteLinkBinder(
    private val textView: TextView,
    private val view: View,
) : Function1<LoginPresenter, Unit> {
    override fun invoke(presenter: LoginPresenter) {
        textView.setOnClickListener(InviteLinkClickListener(1, presenter, view))
    }
}
