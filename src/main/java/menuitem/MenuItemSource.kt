package menuitem

import android.view.MenuItem
import android.view.View
import androidx.core.view.ActionProvider

/** A menu item as a screen uses it: the item, its action provider and the icon view of its action view. */
interface MenuItemSource {
    val menuItem: MenuItem
    val actionProvider: ActionProvider?
    val icon: View?
}
