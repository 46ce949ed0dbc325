package player

import android.graphics.Color
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.viewinterop.AndroidView
import app.util.TextUtils2
import coil.compose.AsyncImage
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ui.StyledPlayerView

/**
 * A staff board work's video page: [player] plays [videoUrl] (the media of work [contentId], set
 * once, so coming back to the page keeps its place) over its preview [imageUrl]; the player's
 * controls show while [controllerIsShowing] holds.
 */
@Composable
internal fun IxroRixVideo(
    modifier: Modifier,
    videoUrl: String,
    imageUrl: String,
    contentId: String,
    controllerIsShowing: State<Boolean>,
    player: ExoPlayer,
) {
    Box(modifier = modifier) {
        AsyncImage(
            model = TextUtils2.resolve(imageUrl),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxSize(),
        )
        AndroidView(
            factory = { context ->
                StyledPlayerView(context).apply {
                    setShutterBackgroundColor(Color.TRANSPARENT)
                    if (player.currentMediaItem?.mediaId != contentId) {
                        player.setMediaItem(MediaItem.Builder().setMediaId(contentId).setUri(TextUtils2.resolve(videoUrl)).build())
                        player.prepare()
                    }
                    this.player = player
                }
            },
            update = { view -> if (controllerIsShowing.value) view.showController() else view.hideController() },
            modifier = Modifier.fillMaxSize(),
        )
    }
}
