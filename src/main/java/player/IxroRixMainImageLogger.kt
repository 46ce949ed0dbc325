/*
 * Sends one analytics event for the content on the pager's current page, tagged with that
 * content's image or video URL. The page is read when invoke runs, so the tag reflects whichever
 * page is current at that moment.
 */
package player

import android.content.Context
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import analytics.AnalyticsTracker
import model.StaffBoardDetailContent
import na.AppStrings

internal class IxroRixMainImageLogger(
    private val pagerState: PagerState,
    private val context: Context,
    private val screenName: String,
    private val contents: MutableState<List<StaffBoardDetailContent>>
) {

    suspend operator fun invoke() {
        // Throws if currentPage is at or beyond the list size, as with an empty contents list.
        val content = contents.value[pagerState.currentPage]
        // Image content is tagged with its image URL and Video with its video URL; any other type
        // sends a blank tag.
        val contentTag = when (content) {
            is StaffBoardDetailContent.Image -> {
                content.ImageUrl
            }

            is StaffBoardDetailContent.Video -> {
                content.VideoUrl
            }

            else -> {
                ""
            }
        }

        val detail = context.getString(AppStrings.fa_staff_board_detail)
        // Arguments are resource strings for content type, switch image and detail, with null
        // second, followed by the screen name and content tag.
        AnalyticsTracker
            .instance()
            .sendEvent(
                context.getString(AppStrings.fa_staff_board_detail_content_type),
                null,
                context.getString(AppStrings.fa_staff_board_switch_image),
                detail,
                screenName,
                contentTag
            )
    }
}
