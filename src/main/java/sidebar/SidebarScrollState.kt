package sidebar

/** Where the side menu was left: its expanded rows, its first visible row and that row's offset, and its selected row. */
object SidebarScrollState {
    var expandedPositions: List<Int> = emptyList()
    var firstVisiblePosition = 0
    var firstVisibleOffset = 0
    var selectedPosition = -1
}
