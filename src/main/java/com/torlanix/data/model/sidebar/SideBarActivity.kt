package com.torlanix.data.model.sidebar

import sidebaritem.PromotionTreeNode

/** The side menu's activity row, titled [title]; the shop's activities expand below it. */
class SideBarActivity(title: String?) : PromotionTreeNode(title, "NonNavigation") {
    init {
        nextList = ArrayList()
    }
}
