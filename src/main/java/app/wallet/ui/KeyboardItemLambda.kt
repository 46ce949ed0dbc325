/*
 * Turns a grid position and a key into a composable grid-item body that renders them through
 * passcodeEntry.
 */
package app.wallet.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

class KeyboardItemLambda(private val itemIndex: Int, private val customKeyboard: KeyboardKey) {
    val content: @Composable LazyGridItemScope.() -> Unit = {
        passcodeEntry(itemIndex, customKeyboard)
    }
}
