package app.ui.ixrorix.model

import com.torlanix.graphql.api.ixrorix.Android_getIxroRixListQuery

/** The resized URLs of a board work's first image. */
data class ImageSet(
    val imageS: String = "",
    val imageM: String = "",
    val imageL: String = "",
    val imageFull: String = "",
)

/** A row of the staff board list: the work, its staff member (author) and first image. */
data class IxroRixData(
    override val id: String = "",
    val authorId: String = "",
    val authorName: String = "",
    override val title: String = "",
    val description: String = "",
    val imageSet: ImageSet = ImageSet(),
    val hasVideo: Boolean = false,
) : ixrorix.IxroRixData(
    workId = id, primaryId = authorId, primaryTitle = authorName, secondaryTitle = title, information = description,
    imageSet = model.ImageSet(imageSet.imageS, imageSet.imageM, imageSet.imageL, imageSet.imageFull), hasVideoContent = hasVideo,
) {
    companion object {
        fun from(work: Android_getIxroRixListQuery.Work) = IxroRixData(
            id = work.workId.orEmpty(),
            authorId = work.primaryId.orEmpty(),
            authorName = work.primaryTitle.orEmpty(),
            title = work.secondaryTitle.orEmpty(),
            description = work.information.orEmpty(),
            imageSet = work.contents?.firstOrNull()?.resizeImage.let {
                ImageSet(it?.s.orEmpty(), it?.m.orEmpty(), it?.l.orEmpty(), it?.origin.orEmpty())
            },
            hasVideo = work.hasVideoContent ?: false,
        )
    }
}

typealias PagingInfo = model.PagingInfo

/** The board's filters by their place: sort, content and brand. */
data class FilterGroup(
    val sortFilter: List<FilterItem> = emptyList(),
    val contentFilter: List<FilterItem> = emptyList(),
    val brandFilter: List<FilterItem> = emptyList(),
)

/** A page of board works; the filters are set only by the call that loads them. */
data class IxroRixResult(
    val items: List<IxroRixData> = emptyList(),
    val pagingInfo: PagingInfo = PagingInfo(),
    val filterGroup: FilterGroup? = null,
)
