package detailmodel

import com.torlanix.data.model.infomodule.InfoModuleCommonDetailDataItemList
import com.torlanix.data.model.infomodule.albumdetail.InfoModuleAlbumDetailData
import com.torlanix.data.model.infomodule.articledetailv2.InfoModuleArticleDetailData
import com.torlanix.data.model.infomodule.videodetailv2.InfoModuleVideoDetailData

/**
 * A row of an info module detail page; [viewType] picks its view holder in InfoModuleDetailAdapter
 * (1 section, 2 article, 3 album, 4 video, 5 product card).
 */
sealed interface DetailItem {
    fun viewType(): Int
}

/** The heading row above the products. */
class SectionItem : DetailItem {
    override fun viewType() = 1
}

/** An article; [customIntroduction] replaces the article's own introduction when set. */
class ArticleItem(val data: InfoModuleArticleDetailData, val customIntroduction: String? = null) : DetailItem {
    override fun viewType() = 2
}

class AlbumItem(val data: InfoModuleAlbumDetailData) : DetailItem {
    override fun viewType() = 3
}

/** A video; [customIntroduction] replaces the video's own introduction when set. */
class VideoItem(val data: InfoModuleVideoDetailData, val customIntroduction: String? = null) : DetailItem {
    override fun viewType() = 4
}

/** A product of the article, video or album. */
class InfoBasketProduct(val data: InfoModuleCommonDetailDataItemList) : DetailItem {
    override fun viewType() = 5
}
