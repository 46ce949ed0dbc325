/*
 * Works as a composable modifier factory: given a modifier, the composer and change flags, it
 * returns that modifier made clickable with no indication. The interaction source and the click
 * lambda are kept across recompositions in the composer's remembered slots, so each call reuses
 * them instead of allocating new ones.
 */
package app.ixrorix.detail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

class NoRippleClickableModifier(private val enabled: Boolean, private val onClick: () -> Unit) : Function3<Modifier, Composer, Int, Modifier> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        // Every startReplaceableGroup here is closed by an endReplaceableGroup in reverse order;
        // an unbalanced pair would corrupt the composer's group structure.
        composer.startReplaceableGroup(-903346697)
        if (isTraceInProgress()) {
            traceEventStart(
                -903346697, changed, -1,
                "com.torlanix.staffboarddetail.noRippleClickable.<anonymous> (Extensions.kt:11)"
            )
        }
        composer.startReplaceableGroup(2070298247)
        var source = composer.rememberedValue()
        // Composer.Empty means nothing has been stored yet, so the source is created only on the
        // first composition and then reused.
        if (source === Composer.Empty) {
            source = MutableInteractionSource()
            composer.updateRememberedValue(source)
        }
        composer.endReplaceableGroup()
        composer.startReplaceableGroup(2070298293)
        val onClickChanged = composer.changed(onClick)
        var clickAction = composer.rememberedValue()
        // The wrapper lambda is rebuilt only when onClick differs from the last composition or
        // none is stored yet, so a stable callback keeps the same lambda.
        if (onClickChanged || clickAction === Composer.Empty) {
            clickAction = { onClick() }
            composer.updateRememberedValue(clickAction)
        }
        composer.endReplaceableGroup()
        // No indication, so the click shows no ripple.
        val result = modifier.clickable(
            source as MutableInteractionSource,
            null,
            enabled,
            onClick = clickAction as () -> Unit
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceableGroup()
        return result
    }
}
