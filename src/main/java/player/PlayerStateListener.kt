/*
 * Mirrors an ExoPlayer's state into Compose MutableState values that UI can observe. On every
 * batch of events all seven values are rewritten from the player, whichever events actually fired.
 */
package player

import androidx.compose.runtime.MutableState
import com.google.android.exoplayer2.Player

internal class PlayerStateListener(
    private val isPlayingState: MutableState<Boolean>,
    private val durationState: MutableState<Long>,
    private val positionState: MutableState<Long>,
    private val bufferedPercentState: MutableState<Int>,
    private val playbackStateState: MutableState<Int>,
    private val isMutedState: MutableState<Boolean>,
    private val isBufferingState: MutableState<Boolean>
) : Player.Listener {

    override fun onEvents(player: Player, events: Player.Events) {
        super.onEvents(player, events)
        isPlayingState.value = player.isPlaying
        // Duration is C.TIME_UNSET while unknown, and contentPosition excludes ad playback.
        durationState.value = player.duration
        positionState.value = player.contentPosition
        bufferedPercentState.value = player.bufferedPercentage
        playbackStateState.value = player.playbackState
        // Muted only at exactly 0f; a volume such as 0.01f counts as unmuted.
        isMutedState.value = player.volume == 0f
        // Reads the playback state written just above, so a buffering playback state is also
        // reported as buffering.
        isBufferingState.value = player.isLoading || playbackStateState.value == Player.STATE_BUFFERING
    }
}
