/*
 * DisposableEffect cleanup that detaches the listener and then releases the player, after which
 * that player cannot be used again.
 */
package player

import androidx.compose.runtime.DisposableEffectResult
import com.google.android.exoplayer2.ExoPlayer

internal class PlayerDisposable(
    private val player: ExoPlayer,
    private val listener: PlayerStateListener
) : DisposableEffectResult {

    override fun dispose() {
        player.removeListener(listener)
        player.release()
    }
}
