package detailui

import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.launch.DrawableIds
import app.util.TextUtils2
import coil.compose.AsyncImage
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ui.StyledPlayerView
import model.StaffBoardDetail
import model.StaffBoardDetailContent

/**
 * A staff board work: its pictures and video side by side (the video played by [player] in place
 * of its preview, paused once the page is scrolled past it), the staff member, brand and
 * information, and [detailText] over the work's items below.
 */
@Composable
fun StaffBoardDetailContent(
    detail: StaffBoardDetail,
    isScrolled: State<Boolean?>,
    player: ExoPlayer?,
    detailText: String?,
) {
    LaunchedEffect(isScrolled.value) { if (isScrolled.value == true) player?.pause() }
    Column(modifier = Modifier.fillMaxWidth()) {
        LazyRow(modifier = Modifier.fillMaxWidth().height(360.dp)) {
            itemsIndexed(detail.contents) { index, content ->
                when (content) {
                    is StaffBoardDetailContent.Image -> AsyncImage(
                        model = TextUtils2.resolve(content.ImageUrl),
                        contentDescription = detail.primaryTitle,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier.size(270.dp, 360.dp),
                    )
                    is StaffBoardDetailContent.Video -> Box(modifier = Modifier.size(270.dp, 360.dp)) {
                        if (player != null && index == detail.videoContentIndex) {
                            AndroidView(
                                factory = { context ->
                                    StyledPlayerView(context).apply {
                                        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                                        this.player = player.apply {
                                            setMediaItem(MediaItem.fromUri(TextUtils2.resolve(content.VideoUrl)))
                                            prepare()
                                        }
                                    }
                                },
                                modifier = Modifier.size(270.dp, 360.dp),
                            )
                        } else {
                            AsyncImage(
                                model = TextUtils2.resolve(content.ImageUrl),
                                contentDescription = detail.primaryTitle,
                                contentScale = ContentScale.Crop,
                                modifier = Modifier.size(270.dp, 360.dp),
                            )
                        }
                        Image(
                            painter = painterResource(id = DrawableIds.ic_staff_board_video),
                            contentDescription = null,
                            modifier = Modifier.size(22.dp).align(Alignment.TopEnd),
                        )
                    }
                    StaffBoardDetailContent.Unknown -> Unit
                }
            }
        }
        Column(modifier = Modifier.padding(16.dp)) {
            Text(text = detail.primaryTitle, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            Text(text = detail.secondaryTitle, fontSize = 14.sp)
            Text(text = detail.information, fontSize = 14.sp)
        }
        if (!detailText.isNullOrEmpty()) {
            Text(text = detailText, fontSize = 14.sp, fontWeight = FontWeight.Bold, modifier = Modifier.padding(horizontal = 16.dp))
        }
    }
}
