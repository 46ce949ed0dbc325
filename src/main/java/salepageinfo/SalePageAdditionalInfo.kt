package salepageinfo

import com.torlanix.data.bffmodel.salepage.NotKeyProperty
import com.torlanix.graphql.api.salePage.Android_salePage_extraQuery

/**
 * The second screen's part of a sale page: its HTML description ([moreInfo]), its video and its
 * spec lines ([items]); a page with no sub info has none of them.
 */
class SalePageAdditionalInfo(subInfo: Android_salePage_extraQuery.SubInfo?) {
    class MoreInfo(val html: String)
    class Video(val url: String)

    val moreInfo = MoreInfo(subInfo?.description ?: "")
    val video = Video("")
    val items: ArrayList<NotKeyProperty> =
        ArrayList(subInfo?.notKeyPropertyList?.filterNotNull()?.map(::NotKeyProperty) ?: emptyList())
}
