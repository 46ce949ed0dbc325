package toolbox

/** One entry of the floating toolbox: its label, the page value it opens and an optional extra (e.g. an id). */
data class ToolboxItem(val label: String, val itemValue: ItemValue, val extra: String? = null) {
    data class ItemValue(val value: String)
}
