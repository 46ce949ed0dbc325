/*
 * Shows the content and hides the empty view when an invite code exists, and the reverse
 * otherwise, so exactly one is laid out.
 */
package app.invitecode.ui

import android.view.View

class InviteVisibilityToggle(
    private val emptyView: View,
    private val contentView: View,
) : Function1<Boolean, Unit> {
    override fun invoke(hasInviteCode: Boolean) {
        if (hasInviteCode) {
            emptyView.visibility = View.GONE
            contentView.visibility = View.VISIBLE
        } else {
            emptyView.visibility = View.VISIBLE
            contentView.visibility = View.GONE
        }
    }
}
