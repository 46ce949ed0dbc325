package ixrorix

import com.torlanix.graphql.api.ixrorix.Android_getIxroRixListQuery
import model.ImageSet

/**
 * One staff board work (a staff member's styling) as shown on cards and related-work lists, also
 * named model.StaffBoardData; the board list's rows (app.ui.ixrorix.model.IxroRixData) are ones
 * too. The primary title is the staff member, the secondary one the brand, the information their
 * height.
 */
open class IxroRixData(
    val workId: String = "",
    val primaryId: String = "",
    val primaryTitle: String = "",
    val secondaryTitle: String = "",
    val information: String = "",
    imageSet: ImageSet = ImageSet(),
    val hasVideoContent: Boolean = false,
) {
    @JvmField val styleId: String = workId
    /** The staff member whose work this is. */
    @JvmField val styleSource: String = primaryId
    @JvmField val staffName: String = primaryTitle
    @JvmField val brandName: String = secondaryTitle
    @JvmField val staffHeight: String = information
    @JvmField val imageUrl: String = imageSet.originImage
    @JvmField val isVideo: Boolean = hasVideoContent
    open val title: String get() = secondaryTitle
    open val id: String get() = workId

    companion object {
        fun fromItem(item: com.torlanix.data.model.ixrorix.CoordinateResponse.Item) = IxroRixData(
            workId = item.styleId.orEmpty(),
            primaryId = item.staffId.orEmpty(),
            primaryTitle = item.staffName.orEmpty(),
            secondaryTitle = item.brandName.orEmpty(),
            imageSet = ImageSet(originImage = item.imageUrl.orEmpty()),
        )

        fun fromWork(work: Android_getIxroRixListQuery.Work?) = IxroRixData(
            workId = work?.workId.orEmpty(),
            primaryId = work?.primaryId.orEmpty(),
            primaryTitle = work?.primaryTitle.orEmpty(),
            secondaryTitle = work?.secondaryTitle.orEmpty(),
            information = work?.information.orEmpty(),
            imageSet = ImageSet(originImage = work?.contents?.firstOrNull()?.resizeImage?.origin.orEmpty()),
            hasVideoContent = work?.hasVideoContent ?: false,
        )
    }
}
