/*
 * Holds the playback state of one video element and binds it to a Media3 ExoPlayer shown in a
 * PlayerView. VideoView builds the view, which calls attach to create the player lazily; listener
 * callbacks and polling through updateState copy the playing flag, size, position and buffer into
 * Compose states that the custom controls read. updateTimer hides the controls after enough
 * playing time, and the player is released when VideoView leaves composition, after which attach
 * builds a new one.
 */
package com.quasatra.app.androiduicore.ui.element.leaf.video

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.ActivityInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.VideoSize as PlayerVideoSize
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

/**
 * The playback of one video element: its player (made when the video is first shown), whether the
 * poster and the controls show, and the position, buffer and size that the controls display.
 */
class VideoState(private val context: Context, val videoUri: String, posterUri: String) {
    val posterUrl: String = posterUri
    private var player: ExoPlayer? = null
    private val controllerVisible = mutableStateOf(true)
    /**
     * The poster shows only when there is a poster address, and hides at the first togglePlay that
     * finds a player.
     */
    private val posterVisible = mutableStateOf(posterUri.isNotEmpty())
    private val playing = mutableStateOf(false)
    private val mute = mutableStateOf(false)
    /**
     * Milliseconds the controls have been shown while playing; showController resets it, and it is
     * plain state because nothing draws it.
     */
    private var shownMillis = 0L
    private val position = mutableLongStateOf(0L)
    private val buffered = mutableIntStateOf(0)
    private val played = mutableFloatStateOf(0f)
    private val width = mutableIntStateOf(0)
    private val height = mutableIntStateOf(0)
    val currentPosition: State<Long> get() = position
    val bufferedPercentage: State<Int> get() = buffered
    val playbackPercentage: State<Float> get() = played
    val surfaceWidth: State<Int> get() = width
    val surfaceHeight: State<Int> get() = height

    fun isControllerVisible(): State<Boolean> = controllerVisible
    fun isPosterVisible(): State<Boolean> = posterVisible
    fun isPlaying(): State<Boolean> = playing
    fun isMute(): State<Boolean> = mute

    /**
     * Returns the existing player, or builds and prepares one whose listener feeds the playing and
     * size states, and keeps it until release.
     */
    internal fun attach(): ExoPlayer = player ?: ExoPlayer.Builder(context).build().also { exoPlayer ->
        player = exoPlayer
        exoPlayer.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                playing.value = isPlaying
            }

            override fun onVideoSizeChanged(videoSize: PlayerVideoSize) {
                width.intValue = videoSize.width
                height.intValue = videoSize.height
            }
        })
        if (videoUri.isNotEmpty()) exoPlayer.setMediaItem(MediaItem.fromUri(videoUri))
        exoPlayer.prepare()
    }

    internal fun release() {
        player?.release()
        player = null
        // Set directly so the controls show stopped once the player is gone.
        playing.value = false
    }

    fun showController() {
        controllerVisible.value = true
        shownMillis = 0L
    }

    fun hideController() {
        controllerVisible.value = false
    }

    fun togglePlay() {
        // Does nothing until a player is attached; the poster, once hidden here, stays hidden.
        val exoPlayer = player ?: return
        posterVisible.value = false
        if (exoPlayer.isPlaying) exoPlayer.pause() else exoPlayer.play()
    }

    fun toggleMute() {
        mute.value = !mute.value
        player?.volume = if (mute.value) 0f else 1f
    }

    /** Moves playback to [percentage] (0 to 100) of the video. */
    fun seek(percentage: Float) {
        val exoPlayer = player ?: return
        // Example: a 200000 ms video seeked to 25 goes to 50000 ms; with an unknown or zero
        // duration no seek happens, but the states are still refreshed.
        if (exoPlayer.duration > 0) exoPlayer.seekTo((exoPlayer.duration * percentage / 100f).toLong())
        updateState()
    }

    /** Reads the player's position and buffer into the states the controls show. */
    fun updateState() {
        val exoPlayer = player ?: return
        position.longValue = exoPlayer.currentPosition
        buffered.intValue = exoPlayer.bufferedPercentage
        // Example: position 30000 of 120000 ms gives 25; an unknown duration gives 0 instead of a
        // division by zero or a negative value.
        played.floatValue =
            if (exoPlayer.duration > 0) exoPlayer.currentPosition * 100f / exoPlayer.duration else 0f
    }

    /** Counts [elapsedMillis] of shown controls; while playing they hide after PLAYER_CONTROLS_VISIBILITY. */
    fun updateTimer(elapsedMillis: Long) {
        // Counts only while the controls show and the video plays, so paused video keeps its
        // controls.
        if (!controllerVisible.value || !playing.value) return
        shownMillis += elapsedMillis
        if (shownMillis >= PLAYER_CONTROLS_VISIBILITY) hideController()
    }

    /** Turns the screen to landscape for a full-width video. */
    fun toFullScreen() {
        var current: Context? = context
        // Unwraps context wrappers until an Activity is found; without one the orientation is left
        // unchanged.
        while (current is ContextWrapper && current !is Activity) current = current.baseContext
        (current as? Activity)?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    }
}

/** The video surface of [videoState]'s player, resized by [resizeMode]; the player is released when it leaves the screen. */
@UnstableApi
@Composable
fun VideoView(modifier: Modifier = Modifier, videoState: VideoState, resizeMode: Int) {
    AndroidView(
        factory = { context ->
            PlayerView(context).apply {
                // The built-in controls are off because the state's own controls drive the player.
                useController = false
                player = videoState.attach()
                this.resizeMode = resizeMode
            }
        },
        modifier = modifier,
        update = { view -> view.player = videoState.attach() },
    )
    // Keyed on videoState: a new state releases the old player, and leaving composition releases
    // the current one.
    DisposableEffect(videoState) { onDispose { videoState.release() } }
}
