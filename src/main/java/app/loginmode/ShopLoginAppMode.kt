/*
 * Gives the shop-account login button its text from string resources and a fixed dark grey
 * background.
 */
package app.loginmode

import android.content.Context
import android.graphics.Color
import app.loginmodule.R

/** The shop-account login button. */
class ShopLoginAppMode(context: Context) : LoginAppMode {
    override val text: String = context.getString(R.string.login_main_login_btn)
    override val backgroundColor: Int = Color.DKGRAY
}
