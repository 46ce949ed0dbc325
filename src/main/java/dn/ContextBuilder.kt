package dn

import com.torlanix.base.config.AppConfig2

/** Builds the app links of shareable screens. */
object ContextBuilder {
    /** What a tag category share carries: the tag ids, joined plainly and with commas. */
    class ShareableData {
        var tagIdsJoined: String = ""
        var tagIdsCommaJoined: String = ""

        /** The web link of the tag category page for these tags. */
        fun createLink(): String =
            "https://${AppConfig2.getWebHost()}/v2/tagcategory?shopId=${AppConfig2.getShopId()}&tagIds=$tagIdsCommaJoined"
    }
}
