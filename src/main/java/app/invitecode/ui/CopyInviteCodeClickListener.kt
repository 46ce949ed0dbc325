/*
 * On click, copies the invite code to the system clipboard and then shows the fragment's copied
 * toast.
 */
package app.invitecode.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View

import androidx.core.content.ContextCompat

import com.torlanix.invitecode.InviteCodeFragment

class CopyInviteCodeClickListener(
    private val view: View,
    private val inviteCode: String,
    private val fragment: InviteCodeFragment,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val clipboard = ContextCompat.getSystemService<ClipboardManager>(
            view.context,
            ClipboardManager::class.java,
        )

        // The null label gives a plain-text clip that holds only the code.
        val clip = ClipData.newPlainText(null, inviteCode)

        // If the clipboard service is unavailable nothing is copied, yet the toast still shows.
        clipboard?.setPrimaryClip(clip)

        fragment.copiedToast.value.show()
    }
}
