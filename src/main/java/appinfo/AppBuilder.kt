package appinfo

import com.torlanix.base.config.AppConfig2

/** What the app is built with, as set by the shop's app profile. */
object AppBuilder {
    @JvmStatic
    fun isWalletEnabled(): Boolean = AppConfig2.FeatureConfig.walletEnabled
}
