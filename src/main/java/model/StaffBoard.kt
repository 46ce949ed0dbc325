package model

import ixrorix.IxroRixData

/** The four resized URLs of a staff board image. */
data class ImageSet(
    val thumbnail: String = "",
    val small: String = "",
    val medium: String = "",
    val originImage: String = "",
)

/** One staff board work as listed (related works, board lists). */
typealias StaffBoardData = IxroRixData

/** One work opened in the staff board detail page. */
data class StaffBoardDetail(
    val primaryTitle: String = "",
    val secondaryTitle: String = "",
    val information: String = "",
    val originImage: String = "",
    val contents: List<StaffBoardDetailContent> = emptyList(),
    val videoContentIndex: Int = -1,
)

/** A page of a work's media pager. */
sealed class StaffBoardDetailContent {
    data class Image(val originImage: String) : StaffBoardDetailContent() {
        val ImageUrl: String get() = originImage
    }
    data class Video(val originImage: String, val url: String) : StaffBoardDetailContent() {
        val ImageUrl: String get() = originImage
        val VideoUrl: String get() = url
    }
    object Unknown : StaffBoardDetailContent()
}

/** Card size a staff board work is drawn at. */
enum class StaffBoardItemType { S, M, L }

/** Paging of a staff board work list; a [next] (page index) of -1 marks the end of the works. */
data class PagingInfo(val next: Int? = null, val length: Int? = null, val totalLength: Int? = null) {
    val pageIndex: Int? get() = next
}
