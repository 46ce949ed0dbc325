/*
 * Debug menu entry whose callback receives a Boolean value.
 */
package debug.menu

class SwitchItem(
    override val title: String,
    val execute: (Boolean) -> Unit
) : DebugMenuItem
