package app.view.helper

import app.launch.AppContextHolder
import com.torlanix.base.config.AppConfig2

/** Facts about the device and the app's features that decide how screens behave. */
object ViewHelper {
    /** Whether the wallet can be used now. */
    @JvmStatic
    fun isAvailable(): Boolean = AppConfig2.FeatureConfig.walletAvailable

    /** Whether the screen is a compact (phone-sized) one, narrower than 600dp. */
    @JvmStatic
    fun isCompact(): Boolean = AppContextHolder.getContext().resources.configuration.smallestScreenWidthDp < 600
}
