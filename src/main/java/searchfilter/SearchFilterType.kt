/*
 * Names the filter group kinds by string value; the Payment and Shipping values become the ids of
 * the built filter groups.
 */
package searchfilter

enum class SearchFilterType(val value: String) {
    ExactlySearch("ExactlySearch"),
    Payment("Payment"),
    Shipping("Shipping");

    companion object {
        /**
         * The comparison is exact and case-sensitive, so "payment" or an unknown string returns
         * null.
         */
        fun fromValue(value: String): SearchFilterType? = values().find { it.value == value }
    }
}
