/*
 * Shows a pause icon while the player is playing and a play icon otherwise, filling its container.
 * Both inputs are Compose State, so a change in playback recomposes the icon.
 */
package player

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.launch.DrawableIds
import com.google.android.exoplayer2.Player

internal class PlayerPlayPauseIcon(
    private val isPlaying: State<Boolean>,
    private val playbackState: State<Int?>
) {
    @Composable
    operator fun invoke() {
        // A playing state gives the pause icon; a paused or ended player gives the play icon.
        val iconRes = when {
            isPlaying.value -> DrawableIds.ic_pause
            !isPlaying.value && playbackState.value == Player.STATE_ENDED -> DrawableIds.ic_play
            else -> DrawableIds.ic_play
        }
        val painter = painterResource(id = iconRes)
        // Crop scales the drawable to cover the full size, cutting off any overflow when aspect
        // ratios differ.
        Image(
            painter = painter,
            contentDescription = "play/pause",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
    }
}
