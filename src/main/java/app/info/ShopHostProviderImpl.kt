package app.info

import com.torlanix.base.config.AppConfig2

/** Reads the hosts and shop id from AppConfig2 on every call; hosts are given without scheme. */
class ShopHostProviderImpl : AppInfoSource {
    override fun getHost() = AppConfig2.getWebHost().substringAfter("://").trimEnd('/')
    override fun getAlternateHost() = AppConfig2.getSecondaryDomain().substringAfter("://").trimEnd('/')
    override fun getShopId() = AppConfig2.getShopId()
}
