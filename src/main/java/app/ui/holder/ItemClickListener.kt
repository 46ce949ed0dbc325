package app.ui.holder

/**
 * Handles a tap on a list row: its position and its element, which is a [T]. Lists call
 * [onItemClick]; a listener handles the tap there or, typed, in [bind].
 */
interface ItemClickListener<T> {
    @Suppress("UNCHECKED_CAST")
    fun onItemClick(position: Int, item: Any?) = bind(position, item as T?)

    fun bind(position: Int, data: T?) {}
}
