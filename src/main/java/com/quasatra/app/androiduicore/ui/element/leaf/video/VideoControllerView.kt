/*
 * Draws a video player overlay driven by a VideoState. A full-area Spacer toggles the controller
 * when tapped, a poster image may be drawn, and an animated layer holds play/pause, elapsed time,
 * buffered and playback sliders, and fullscreen and mute buttons. Every control that changes the
 * state also calls showController, so using a control keeps the overlay on screen. A
 * LaunchedEffect keyed on the state polls it once per interval. With a null state everything still
 * renders, but clicks do nothing.
 */
package com.quasatra.app.androiduicore.ui.element.leaf.video

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.quasatra.app.androiduicore.R
import kotlinx.coroutines.delay

/**
 * Polling period in milliseconds. The same value is passed to updateTimer, so the timer is told
 * exactly how much time each wait took.
 */
const val PLAYER_CONTROLS_UPDATE_INTERVAL = 1000L

const val PLAYER_CONTROLS_VISIBILITY = 3000L

val DisabledColor = Color(0xFF9E9E9E)

/**
 * ARGB with alpha 0x80 (128 of 255), so the bottom bar is roughly half-transparent black.
 */
val BackgroundColor = Color(0x80000000)

@Composable
internal fun PlayerController(
    modifier: Modifier = Modifier,
    state: VideoState? = null,
    fullScreenButtonType: FullScreenButtonType = FullScreenButtonType.EnterFullScreen,
    onClickFullScreenButton: () -> Unit = {},
) {
    // Holds the State object rather than its value, so the click lambda below reads the visibility
    // at click time, not at composition time; this is null when state is null.
    val isControllerVisible = state?.isControllerVisible()
    Spacer(
        modifier = modifier
            .noIndicationClickable {
                // Only a definite true hides the controller; false, or a null from a missing
                // state, takes the show branch.
                if (isControllerVisible?.value == true) {
                    state?.hideController()
                } else {
                    state?.showController()
                }
            },
    )
    // The poster uses the same modifier as the Spacer and the controller, so all three layers
    // cover the same area.
    if (state?.isPosterVisible()?.value == true) {
        val request = ImageRequest.Builder(LocalContext.current)
            .data(state.posterUrl)
            .build()
        AsyncImage(request, "", modifier, contentScale = ContentScale.FillWidth)
    }
    // Falls back to visible when there is no state, so the controls appear in the preview.
    AnimatedVisibility(
        visible = isControllerVisible?.value ?: true,
        modifier = modifier,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
        ) {
            Image(
                painter = painterResource(
                    if (state?.isPlaying()?.value == true) R.drawable.ic_pause else R.drawable.ic_play,
                ),
                contentDescription = "play/pause",
                modifier = Modifier
                    .size(60.dp)
                    .align(Alignment.Center)
                    .noIndicationClickable {
                        // Shows the controller before toggling playback, so the tap that starts or
                        // pauses the video also keeps the overlay up.
                        state?.showController()
                        state?.togglePlay()
                    },
                contentScale = ContentScale.Crop,
            )
            // The bar slides in from below by its own full height while the parent layer fades, so
            // it enters and leaves by both sliding and fading.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(36.dp)
                    .align(Alignment.BottomCenter)
                    .background(BackgroundColor)
                    .animateEnterExit(
                        enter = slideInVertically(
                            initialOffsetY = { fullHeight -> fullHeight },
                        ),
                        exit = slideOutVertically(
                            targetOffsetY = { fullHeight -> fullHeight },
                        ),
                    ),
                horizontalArrangement = Arrangement.Start,
            ) {
                // The position is passed even when state is missing; formatMinSec is called on a
                // nullable receiver, so it must handle null itself.
                Text(
                    text = state?.currentPosition?.value.formatMinSec(),
                    modifier = Modifier
                        .padding(start = 20.dp)
                        .align(Alignment.CenterVertically)
                        .animateEnterExit(
                            enter = slideInVertically(
                                initialOffsetY = { fullHeight -> fullHeight },
                            ),
                            exit = slideOutVertically(
                                targetOffsetY = { fullHeight -> fullHeight },
                            ),
                        ),
                    color = Color.White,
                    fontSize = 15.sp,
                )
                // Stacks two sliders over the same area with the same 0 to 100 range, so their
                // tracks line up. For example, a bufferedPercentage of 40 fills the grey track to
                // 40 percent underneath the white playback track.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 15.dp, end = 10.dp),
                ) {
                    // Read-only track showing how much of the video is buffered.
                    Slider(
                        value = state?.bufferedPercentage?.value?.toFloat() ?: 0f,
                        onValueChange = {},
                        modifier = Modifier.fillMaxWidth(),
                        enabled = false,
                        valueRange = 0f..100f,
                        colors = SliderDefaults.colors(
                            disabledThumbColor = Color.Transparent,
                            disabledActiveTrackColor = DisabledColor,
                        ),
                    )
                    // onValueChange fires repeatedly while the thumb is dragged. Each call seeks
                    // to the new percentage (0 to 100) and re-shows the controller, so dragging
                    // keeps the controls visible.
                    Slider(
                        value = state?.playbackPercentage?.value ?: 0f,
                        onValueChange = {
                            state?.seek(it)
                            state?.showController()
                        },
                        modifier = Modifier.fillMaxWidth(),
                        valueRange = 0f..100f,
                        colors = SliderDefaults.colors(
                            thumbColor = Color.White,
                            activeTrackColor = Color.White,
                        ),
                    )
                }
                // Only the icon depends on fullScreenButtonType; the actual mode switch is left to
                // the caller through onClickFullScreenButton. Unlike the play button, this uses
                // the default clickable, which shows a ripple.
                Image(
                    painter = painterResource(
                        when (fullScreenButtonType) {
                            FullScreenButtonType.EnterFullScreen -> {
                                R.drawable.ic_fullscreen_enter
                            }

                            FullScreenButtonType.ExitFullScreen -> {
                                R.drawable.ic_fullscreen_exit
                            }
                        },
                    ),
                    contentDescription = "fullscreen",
                    modifier = Modifier
                        .size(45.dp)
                        .padding(horizontal = 10.dp)
                        .clickable {
                            state?.showController()
                            onClickFullScreenButton()
                        },
                    contentScale = ContentScale.Crop,
                )
            }
            // Toggles mute and re-shows the controller; the icon below reflects the current isMute
            // value.
            IconButton(
                onClick = {
                    state?.toggleMute()
                    state?.showController()
                },
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(12.dp)
                    .size(30.dp),
            ) {
                Image(
                    painter = painterResource(
                        if (state?.isMute()?.value == true) R.drawable.ic_mute else R.drawable.ic_sound,
                    ),
                    contentDescription = "mute",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            }
        }
    }

    // Periodically refreshes the playback state and the controller's hide timer.
    LaunchedEffect(state) {
        // Waits one interval first, so the first update happens a second after launch. Because the
        // effect is keyed on state, a new state cancels the loop and starts a fresh one, and
        // leaving composition cancels it too.
        delay(PLAYER_CONTROLS_UPDATE_INTERVAL)
        while (true) {
            state?.updateState()
            state?.updateTimer(PLAYER_CONTROLS_UPDATE_INTERVAL)
            delay(PLAYER_CONTROLS_UPDATE_INTERVAL)
        }
    }
}

/**
 * Renders with a null state: the controller is visible, no poster is drawn and both sliders sit at
 * 0.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewPlayerController() {
    PlayerController(
        modifier = Modifier.fillMaxSize(),
        state = null,
    )
}

/**
 * A click modifier with no visual indication. composed plus remember gives each modified element
 * its own interaction source that lasts across recompositions.
 */
private fun Modifier.noIndicationClickable(
    enabled: Boolean = true,
    onClick: () -> Unit,
) = composed {
    val interactionSource = remember { MutableInteractionSource() }
    this.clickable(
        interactionSource = interactionSource,
        indication = null,
        enabled = enabled,
        onClick = onClick,
    )
}
