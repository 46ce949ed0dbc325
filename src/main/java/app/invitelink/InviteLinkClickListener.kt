package app.invitelink

import android.content.Intent
import android.view.View
import com.torlanix.data.model.invitecode.InvitePromoCode

/**
 * The invite code page's invite button. Type 1 hands the member's invite code, with the campaign's
 * invite link when it has one, to the share sheet; the page binds no other type.
 */
class InviteLinkClickListener(
    private val type: Int,
    private val campaign: InvitePromoCode,
    private val view: View,
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (type != 1) return
        val code = campaign.inviteCode ?: return
        val text = listOfNotNull(code, campaign.inviteLink).joinToString("\n")
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        view.context.startActivity(Intent.createChooser(send, null))
    }
}
