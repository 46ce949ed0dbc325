/*
 * Implements AppInfoSource by forwarding each call to AppConfig2, converting the shop id to a
 * String.
 */
package com.torlanix.base.config

import appinfo.AppInfoSource

class AppInfoProvider : AppInfoSource {
    override fun isLoggedIn(): Boolean {
        return AppConfig2.isLoggedIn()
    }

    override fun getAppId(): String? {
        return AppConfig2.getAppId()
    }

    override fun getShopId(): String {
        return AppConfig2.getShopId().toString()
    }

    override fun getDomain(): String {
        return AppConfig2.getDomain()
    }
}
