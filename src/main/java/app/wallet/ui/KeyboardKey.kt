package app.wallet.ui

import androidx.annotation.ColorInt
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

/** A passcode keyboard: its keys in grid order, their colour, and what a digit and the backspace key do. */
class KeyboardKey(
    val keys: List<PinKeyAction>,
    @ColorInt val color: Int,
    val appendDigit: (String) -> Unit,
    val back: () -> Unit,
)

/** Draws key [index] of [keyboard] in its grid cell. */
@Composable
fun LazyGridItemScope.passcodeEntry(index: Int, keyboard: KeyboardKey) =
    KeyboardKeyContent(keyboard.keys, keyboard.color, keyboard.appendDigit, keyboard.back)(this, index)
