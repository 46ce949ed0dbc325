package category.tab

import re.TabRouteData
import v3.TabContract

/**
 * A tab that shows a category tree; init is called before the tab is used.
 */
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
