/*
 * Adapts a menu item to MenuItemSource. It returns the action provider only when that is a
 * QuestionActionProvider, and the question icon only when it is found in the action view;
 * otherwise each is null.
 */
package app.menu

import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.core.view.MenuItemCompat
import com.torlanix.base.menu.questionview.QuestionActionProvider
import menuitem.MenuItemSource

class MenuItemWrapper(override val menuItem: MenuItem) : MenuItemSource {

    override val actionProvider: QuestionActionProvider?
        get() = MenuItemCompat.getActionProvider(menuItem) as? QuestionActionProvider

    override val icon: View?
        get() = menuItem.actionView?.findViewById<ImageView>(MenuIds.questionIconId)
}
