/*
 * Adapts a MenuItem to MenuItemSource, reading its reload action provider and the icon text view
 * inside its action view.
 */
package app.menu2

import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.core.view.ActionProvider
import androidx.core.view.MenuItemCompat
import com.torlanix.base.menu.reloadview.ReloadActionProvider
import menuitem.MenuItemSource

class MenuItemWrapper(override val menuItem: MenuItem) : MenuItemSource {
    /**
     * Null unless the item's provider is a ReloadActionProvider.
     */
    override val actionProvider: ActionProvider?
        get() = MenuItemCompat.getActionProvider(menuItem) as? ReloadActionProvider

    override val icon: View?
        get() = menuItem.actionView?.findViewById<TextView>(MenuIds.reloadIconViewId)
}
