/*
 * Draws a video player overlay from state passed in by the caller, and holds no state of its own.
 * A mute button stays on screen at all times. A fading layer adds a centred play/pause button and
 * a bottom bar with elapsed time, a buffered-progress track and a seek slider. Each value is read
 * from a State, and each user action goes back through a callback, so the caller owns playback.
 */
package player

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.launch.DrawableIds
import java.util.concurrent.TimeUnit

/**
 * Opaque grey, used only as the buffered track colour.
 */
private val inactiveTrackColor = Color(0xFF9E9E9E)
/**
 * ARGB with alpha 0x80, so the bottom bar is half-transparent black over the video.
 */
private val scrimColor = Color(0x80000000)
@Composable
fun PlayerController(
    modifier: Modifier = Modifier,
    isVisible: State<Boolean>,
    isPlaying: State<Boolean>,
    isMute:State<Boolean>,
    videoTimer: State<Long>,
    bufferedPercentage: State<Int>,
    playbackState: State<Int>,
    totalDuration: State<Long>,
    onPauseToggle: () -> Unit,
    onMuteToggle: () -> Unit,
    onSeekChanged: (timeMs: Float) -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // Sits outside AnimatedVisibility, so muting stays reachable while the controls are
        // hidden.
        IconButton(
            onClick = onMuteToggle,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(12.dp)
                .size(30.dp)
        ) {
            // The mute or sound drawable is chosen from isMute on each recomposition and cropped
            // to fill the 30dp button.
            Image(
                painter = painterResource(if (isMute.value) DrawableIds.ic_mute
                else DrawableIds.ic_sound),
                contentDescription = "mute",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }

        // The caller's modifier is applied here rather than to the outer Box, so it shapes only
        // the fading layer.
        AnimatedVisibility(
            visible = isVisible.value,
            modifier = modifier,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Box(modifier = Modifier.fillMaxSize()) {
                Row(
                    modifier = Modifier.align(Alignment.Center),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Center,
                ) {
                    // isPlaying and playbackState are passed on as State objects, not as values,
                    // so PlayerPlayPauseIcon does its own reads.
                    IconButton(modifier = Modifier.size(60.dp), onClick = onPauseToggle) {
                        PlayerPlayPauseIcon(
                            isPlaying = isPlaying, playbackState = playbackState
                        )
                    }
                }
                // The offset lambdas return the full height, so the 36dp bar slides in from just
                // below its final place and out the same way, while the parent fades.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(36.dp)
                        .align(Alignment.BottomCenter)
                        .background(scrimColor)
                        .animateEnterExit(
                            enter = slideInVertically(
                                initialOffsetY = { it }
                            ),
                            exit = slideOutVertically(
                                targetOffsetY = { it }
                            )
                        )
                ) {
                    // Minutes come from whole minutes and seconds from the remainder. For example,
                    // 125000 ms gives 2 minutes and 125 - 120 = 5 seconds, so "02 : 05". Minutes
                    // do not wrap at an hour: 3725000 ms shows "62 : 05". Zero is special-cased to
                    // the same text the format would give.
                    Text(
                        text = if (videoTimer.value == 0L) "00 : 00" else
                            String.format("%02d : %02d",
                                TimeUnit.MILLISECONDS.toMinutes(videoTimer.value),
                                TimeUnit.MILLISECONDS.toSeconds(videoTimer.value) -
                                        TimeUnit.MINUTES.toSeconds(
                                            TimeUnit.MILLISECONDS.toMinutes(videoTimer.value)
                                        )),
                        modifier = Modifier.padding(start = 20.dp)
                            .align(Alignment.CenterVertically)
                            .animateEnterExit(
                                enter = slideInVertically(
                                    initialOffsetY = { it }
                                ),
                                exit = slideOutVertically(
                                    targetOffsetY = { it }
                                )
                            ),
                        color = Color.White,
                        fontSize = 15.sp,
                    )
                    // Both sliders fill this Box at the same width, so their tracks line up. The
                    // seek slider is declared second and draws over the buffer slider.
                    Box(modifier = Modifier.fillMaxWidth().padding(start = 15.dp, end = 15.dp)) {
                        // Disabled slider showing the buffered share underneath the seek bar
                        Slider(
                            value = bufferedPercentage.value.toFloat(),
                            onValueChange = {},
                            valueRange = 0f..100f,
                            enabled = false,
                            steps = 0,
                            colors = SliderDefaults.colors(
                                disabledThumbColor = Color.Transparent,
                                disabledActiveTrackColor = inactiveTrackColor,
                            )
                        )
                        // Position and range are both milliseconds as floats. With steps = 0 the
                        // thumb moves continuously, and each drag change sends the new millisecond
                        // value to onSeekChanged. The slider shows whatever videoTimer holds
                        // afterwards.
                        Slider(
                            value = videoTimer.value.toFloat(),
                            onValueChange = { onSeekChanged(it) },
                            valueRange = 0f..totalDuration.value.toFloat(),
                            steps = 0,
                            colors = SliderDefaults.colors(
                                thumbColor = Color.White,
                                activeTrackColor = Color.White
                            )
                        )
                    }
                }
            }
        }
    }
}
