package sidebaritem

import android.os.Bundle
import androidx.annotation.StringRes
import com.torlanix.settings.referee.LocationRefereeListFragment
import resources.ResourceProvider

/**
 * A row of the side menu: its title, where a tap on it leads ([navigateName] with [bundle]), its
 * badge, its depth and the rows that expand from it ([nextList]). Titles given as string
 * resources are read when the row is made, so rows can be compared by their shown title.
 */
open class PromotionTreeNode(
    var sideBarTitle: String? = null,
    var navigateName: String? = null,
    var bundle: Bundle? = null,
) {
    constructor(@StringRes titleRes: Int, navigateName: String?, bundle: Bundle?) :
        this(ResourceProvider.instance.getString(titleRes), navigateName, bundle)

    var badge: String? = null
    var expend = false
    var level = 0
    open var nextList: MutableList<PromotionTreeNode>? = null

    /** The location (referee) row that the referee toggle adds; a tap on it asks for the member's referee. */
    class Header : PromotionTreeNode(navigateName = LocationRefereeListFragment::class.java.name) {
        var title: String?
            get() = sideBarTitle
            set(value) {
                sideBarTitle = value
            }
    }
}
