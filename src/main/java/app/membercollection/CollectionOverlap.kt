package app.membercollection

object CollectionOverlap {
    @JvmStatic
    fun anyIgnoreCaseMatch(first: List<String>?, second: List<String>?): Boolean {
        // Null on either side counts as no match; the comparison ignores case, so "Ab" matches
        // "aB".
        return first?.any { a -> second?.any { b -> a.equals(b, ignoreCase = true) } == true }
            ?: false
    }
}

/** Whether this list and [other] share an id, ignoring case. */
fun List<String>?.anyIgnoreCaseMatch(other: List<String>?): Boolean = CollectionOverlap.anyIgnoreCaseMatch(this, other)
