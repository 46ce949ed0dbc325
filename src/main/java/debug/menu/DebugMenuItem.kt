/*
 * The common contract for debug menu entries: each one exposes a display title.
 */
package debug.menu

interface DebugMenuItem {
    val title: String
}
