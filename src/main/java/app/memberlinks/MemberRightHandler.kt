package app.memberlinks

import android.view.View
import app.api.WebUrlBuilder
import app.login2.LoginScreenView

/** The member-rights link of the login tip: opens the shop's membership terms page. */
class MemberRightHandler(private val screen: LoginScreenView, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (type == 1) screen.openWebPage(WebUrlBuilder.getBaseUrl() + "V2/MemberRights")
    }
}
