/*
 * Exposes the reload menu resource and its icon view id.
 */
package app.menu2

import app.res.MenuResIds
import app.res.ViewIds

object MenuIds {
    val reloadMenu: Int = MenuResIds.reload_menu
    val reloadIconViewId: Int = ViewIds.action_view_reload_icon
}
