package scrollbar

/** What moves a scrolling list: the member dragging its scroll bar, or the list itself. */
enum class ScrollSource {
    ScrollingBar,
    List,
}
