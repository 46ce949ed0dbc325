package oh

/** Which cart the member is shopping with; the value is how it is stored. */
enum class ShoppingCartType(val value: String) {
    RetailStore("RetailStore");

    companion object {
        /** The type stored as [value], or null when it names none. */
        fun fromValue(value: String?): ShoppingCartType? = entries.firstOrNull { it.value == value }
    }
}
