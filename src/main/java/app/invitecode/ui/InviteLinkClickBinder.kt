/*
 * For each presenter, replaces the text view's click listener with a MultiClickListener built from
 * 1, the presenter and the view.
 */
package app.invitecode.ui

import android.view.View
import android.widget.TextView

import app.cms.viewholder.MultiClickListener

class InviteLinkClickBinder(
    private val textView: TextView,
    private val view: View,
) : Function1<LoginPresenter, Unit> {
    override fun invoke(presenter: LoginPresenter) {
        textView.setOnClickListener(MultiClickListener(1, presenter, view))
    }
}
