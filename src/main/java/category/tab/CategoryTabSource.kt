/*
 * Contract for a tab's title, subtitle, key, label, icon name, accessibility text and category
 * tree, with init() to prepare it.
 */
package category.tab

import com.torlanix.categorytree.multilayer.CategoryTreeItem as TabRouteData
import module.TabContract

interface CategoryTabSource : TabContract {
    val title: String
    val subtitle: String
    val tabKey: String

    val tabLabel: String

    val iconName: String

    val contentDescription: String

    val categoryTree: TabRouteData

    fun init()
}
