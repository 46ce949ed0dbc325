package dropdown

/** One option of a cart dropdown dialog: [value] is sent back, [text] is shown. */
data class DropdownItem(
    val value: String,
    val text: String,
    val enabled: Boolean = true,
    val isSelected: Boolean = false,
)
