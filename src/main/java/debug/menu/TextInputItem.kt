/*
 * Debug menu entry with a starting text and a callback that takes a string.
 */
package debug.menu

class TextInputItem(
    override val title: String,
    val defaultValue: String,
    val execute: (String) -> Unit,
) : DebugMenuItem
