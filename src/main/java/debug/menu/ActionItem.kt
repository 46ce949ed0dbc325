/*
 * Debug menu entry that carries a title and a no-argument callback.
 */
package debug.menu

class ActionItem(
    override val title: String,
    val execute: () -> Unit,
) : DebugMenuItem
