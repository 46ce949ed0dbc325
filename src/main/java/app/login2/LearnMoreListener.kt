package app.login2

import android.content.DialogInterface
import app.api.WebUrlBuilder
import com.torlanix.utils.DialogUtils

/** "Learn more" on the login failed dialog: opens the shop's login help page. */
class LearnMoreListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val context = (dialog as? android.app.Dialog)?.context
        dialog.dismiss()
        DialogUtils.openUrl(context, WebUrlBuilder.getBaseUrl() + "V2/LoginHelp", false)
    }
}
