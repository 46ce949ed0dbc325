/*
 * A single click listener whose action is chosen by the integer type, with target cast to whatever
 * that branch needs.
 */
package app.invitecode.ui

import android.content.Intent
import android.net.Uri
import android.view.View

import app.navigation.FragmentIntentBuilder
import app.web.WebLinkView

import com.torlanix.invitecode.record.InviteCodeRecordFragment
import com.torlanix.brivanor.v3.cardmanager.quanelor.VerifyCodeExpiredPopup

class ClickHandler(
    private val target: Any,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // 0: open the invite code records, 1: dismiss the popup, otherwise: open the link in a browser
        when (type) {
            0 -> {
                // The cast throws ClassCastException if target does not match the type, for
                // example type 0 paired with a popup.
                val view = target as View
                FragmentIntentBuilder.create(InviteCodeRecordFragment::class.java).start(view.context)
            }
            1 -> (target as VerifyCodeExpiredPopup).dismiss()
            else -> {
                val linkView = target as WebLinkView
                val url = linkView.data.linkUrl
                val intent = Intent(Intent.ACTION_VIEW)
                // linkUrl is parsed as given, and startActivity throws ActivityNotFoundException
                // if no app handles ACTION_VIEW for it.
                intent.data = Uri.parse(url)
                linkView.context.startActivity(intent)
            }
        }
    }
}
