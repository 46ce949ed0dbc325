package app.view.helper

import com.torlanix.base.config.AppConfig2

/** Adult-content censor settings: the shop's censor mode and the censor dialog's expiry, version and cancelability. */
object AccessibilityConfig {
    val instance get() = this
    val featureToggle get() = this

    /** 1 when the shop runs the adult-content censor. */
    val censorMode: Int get() = AppConfig2.prefs.getInt("com.torlanix.adultcensor.mode", 0)

    /** Whether the censor runs, so pictures that might be adult content are kept hidden. */
    fun isEnabled(): Boolean = censorMode == 1

    @JvmStatic var expireTime = 0
    @JvmStatic var versionCode = 0
    @JvmStatic var isCancelable = false
}
