package appinfo

/** The app's login state, app id, shop id and domain, as AppInfoProvider reads them from AppConfig2. */
interface AppInfoSource {
    fun isLoggedIn(): Boolean
    fun getAppId(): String?
    fun getShopId(): String
    fun getDomain(): String
}
