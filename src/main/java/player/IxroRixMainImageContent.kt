/*
 * Renders one pager page of a staff board detail, choosing a video or an image by the type of the
 * content at that page index. A video page gets a derived flag that is true whenever its page is
 * not the current one or the controls are visible, and its box height follows the screen width at
 * a 3:4 ratio. Any other content type renders nothing.
 */
package player

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.google.android.exoplayer2.ExoPlayer
import model.StaffBoardDetail
import model.StaffBoardDetailContent

internal class IxroRixMainImageContent(
    private val pagerState: PagerState,
    private val isControlsVisible: State<Boolean>,
    private val ixroRixDetail: StaffBoardDetail,
    private val contentId: String,
    private val player: ExoPlayer,
    private val contents: MutableState<List<StaffBoardDetailContent>>
) {

    @Composable
    operator fun invoke(scope: PagerScope, page: Int) {
        // Indexes contents.value directly, so page must be below the list's size or this throws
        // IndexOutOfBoundsException.
        when (contents.value[page]) {
            is StaffBoardDetailContent.Video -> {
                // Keyed on the current page and controls visibility, which the derivedStateOf also
                // reads. With page 2, currentPage 2 and controls hidden the flag is false; swiping
                // to page 3 makes it true for page 2.
                val videoControllerIsShowing =
                    remember(pagerState.currentPage, isControlsVisible.value) {
                        derivedStateOf {
                            pagerState.currentPage != page || isControlsVisible.value == true
                        }
                    }
                val width = LocalConfiguration.current.screenWidthDp
                // Integer math before converting to dp: a 360 dp wide screen gives 480 dp, and 361
                // gives 481 because 1444 / 3 truncates.
                val height = (width * 4 / 3).dp
                // The URLs are read from ixroRixDetail.contents, not contents, and the cast
                // throws unless that list also holds a Video at this page.
                IxroRixVideo(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(height),
                    videoUrl = (ixroRixDetail.contents[page] as StaffBoardDetailContent.Video).VideoUrl,
                    (ixroRixDetail.contents[page] as StaffBoardDetailContent.Video).ImageUrl,
                    contentId,
                    videoControllerIsShowing,
                    player
                )
            }
            is StaffBoardDetailContent.Image -> {
                // Unlike the video branch, the image URL comes from contents rather than
                // ixroRixDetail.
                IxroRixImage(url = (contents.value[page] as StaffBoardDetailContent.Image).ImageUrl)
            }
            else -> {
            }
        }
    }
}
