package app.loginmode

import android.content.Context
import android.graphics.Color
import app.loginmodule.R

/** The third-party login button, with the text the server gives (or a default). */
class ThirdPartyLoginAppMode(context: Context, content: String?) : LoginAppMode {
    override val text: String = content?.takeIf { it.isNotEmpty() } ?: context.getString(R.string.login_main_thirdparty_login_btn)
    override val backgroundColor: Int = Color.GRAY
}
