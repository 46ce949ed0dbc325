package searchsection

/** A section of the search page's recommendations, as the shop's settings name it. */
enum class SearchSectionType {
    DefaultFirst, DefaultSecond, DefaultThird, DefaultFourth;

    companion object {
        /** The section named [name]; null for an unknown name. */
        fun from(name: String): SearchSectionType? = values().firstOrNull { it.name.equals(name, ignoreCase = true) }
    }
}
