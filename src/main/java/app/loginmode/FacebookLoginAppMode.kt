/*
 * Gives the Facebook login button its text from string resources and a fixed blue background
 * colour.
 */
package app.loginmode

import android.content.Context
import android.graphics.Color
import app.loginmodule.R

/** The Facebook login button. */
class FacebookLoginAppMode(context: Context) : LoginAppMode {
    override val text: String = context.getString(R.string.login_main_fb_login_btn)
    override val backgroundColor: Int = Color.rgb(0x3b, 0x59, 0x98)
}
