package app.info

/** Where the shop's web pages live: its host, an alternate host and the shop id. */
interface AppInfoSource {
    fun getHost(): String
    fun getAlternateHost(): String
    fun getShopId(): Int
}
