package menuitems

import android.app.Activity
import android.view.Menu
import android.view.MenuItem
import com.torlanix.base.menu.shareview.ShareActionProvider

/** Adds the [type] item to [menu], shown in the action bar with its action provider. */
fun createMenuItem(activity: Activity, menu: Menu, type: MenuItemType): MenuItem =
    menu.add(Menu.NONE, type.ordinal + 1, Menu.NONE, type.title).apply {
        setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        actionProvider = when (type) {
            MenuItemType.Share -> ShareActionProvider(activity)
        }
    }
