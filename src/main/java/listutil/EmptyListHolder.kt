package listutil

/** The one empty list, of any element type. */
object EmptyListHolder {
    @JvmField
    val EMPTY: List<Nothing> = emptyList()
}
