/*
 * Adds a typed item to an activity's menu and wraps it, so the screen can reach the item's action
 * provider and action view.
 */
package menuitems

import android.app.Activity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.view.ActionProvider
import androidx.core.view.MenuItemCompat
import com.torlanix.base.menu.shareview.ShareActionProvider
import menuitem.MenuItemSource

/** Adds the [type] item to [menu], shown in the action bar with its action provider. */
fun createMenuItem(activity: Activity, menu: Menu, type: MenuItemType): MenuItemSource {
    // The item id is the type's ordinal plus one, so Share (ordinal 0) gets id 1.
    val item = menu.add(Menu.NONE, type.ordinal + 1, Menu.NONE, type.title)
    item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
    MenuItemCompat.setActionProvider(item, when (type) {
        MenuItemType.Share -> ShareActionProvider(activity)
    })
    return object : MenuItemSource {
        override val menuItem: MenuItem = item
        // The provider and icon are read on each access, so they reflect later changes to the
        // item.
        override val actionProvider: ActionProvider? get() = MenuItemCompat.getActionProvider(item)
        override val icon: View? get() = item.actionView
    }
}
