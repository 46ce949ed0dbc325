/*
 * Debug menu entry that groups further entries under its title.
 */
package debug.menu

class NestedListItem(
    override val title: String,
    val options: List<DebugMenuItem>
): DebugMenuItem
