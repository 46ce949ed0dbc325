package app.config

import com.torlanix.base.config.AppConfig2

/** Whether the shop's official login links are recognised in web pages (shop module flag "OfficialLogin"). */
object LoginFeature {
    @JvmStatic
    fun isEnabled(): Boolean = AppConfig2.isModuleEnabled("OfficialLogin")
}
