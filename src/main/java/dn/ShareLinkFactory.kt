package dn

import com.torlanix.base.config.AppConfig2

/** Makes the web links of shared pages on the shop's web host. */
class ShareLinkFactory {
    /** The link of page [type] for [id]. */
    fun createLink(type: ShareType, id: String): String =
        "https://${AppConfig2.getWebHost()}/${type.path}/$id?shopId=${AppConfig2.getShopId()}"

    /** The link of page [type] for [id], marked as the first-download offer. */
    fun createFirstdownloadLink(type: ShareType, id: String): String = createLink(type, id) + "&isFirstDownload=true"
}
