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

    /** What a brand page share carries: the brand, its order and the page shown. */
    class LinkParams {
        var brandId: Int = 0
        var orderType: String? = null
        var brandName: String = ""
        var pageIndex: Int = 0

        /** The web link of the brand's page in this order. */
        fun createLink(): String =
            "https://${AppConfig2.getWebHost()}/v2/brand?shopId=${AppConfig2.getShopId()}&brandId=$brandId" +
                (orderType?.let { "&orderBy=$it" } ?: "") + "&pageIndex=$pageIndex"
    }
}
