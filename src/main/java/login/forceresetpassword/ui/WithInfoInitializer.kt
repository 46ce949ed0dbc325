/*
 * Configures route info so its fragment opens in the login content frame.
 */
package login.forceresetpassword.ui

import router.InfoBuilder

internal object WithInfoInitializer : (InfoBuilder) -> Unit {
    override fun invoke(builder: InfoBuilder) {
        builder.fragment(ContentFrameInitializer)
    }
}
