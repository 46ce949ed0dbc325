package sidebar

import sidebaritem.PromotionTreeNode

/** The side menu's list, as its rows' taps name it. */
class SideBarView private constructor() {
    /** A tap on row [index] of [nodes], reported to the side menu's [tracker]. */
    class ItemClickListener(
        val tracker: SidebarAdapter.ItemClickListener,
        val nodes: List<PromotionTreeNode>,
        val index: Int,
    )
}
