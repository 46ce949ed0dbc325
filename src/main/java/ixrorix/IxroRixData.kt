package ixrorix

import com.torlanix.graphql.api.ixrorix.Android_getIxroRixListQuery

/**
 * One staff board work (a staff member's styling) as shown on cards and related-work lists. The
 * board list's rows (app.ui.ixrorix.model.IxroRixData) and the detail page's works
 * (model.StaffBoardData) are ones too.
 */
open class IxroRixData(
    @JvmField val styleId: String = "",
    @JvmField val styleSource: String = "",
    open val title: String = "",
    @JvmField val staffName: String = "",
    @JvmField val brandName: String = "",
    @JvmField val staffHeight: String = "",
    @JvmField val imageUrl: String = "",
    @JvmField val isVideo: Boolean = false,
) {
    open val id: String get() = styleId

    companion object {
        fun fromWork(work: Android_getIxroRixListQuery.Work?) = IxroRixData(
            styleId = work?.workId.orEmpty(),
            title = work?.secondaryTitle.orEmpty(),
            staffName = work?.primaryTitle.orEmpty(),
            brandName = work?.secondaryTitle.orEmpty(),
            staffHeight = work?.information.orEmpty(),
            imageUrl = work?.contents?.firstOrNull()?.resizeImage?.origin.orEmpty(),
            isVideo = work?.hasVideoContent ?: false,
        )
    }
}
