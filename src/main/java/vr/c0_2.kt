package vr

/** List helpers the mappers use: the items of a list that may hold nulls, without the nulls. */
object c0_2 {
    @JvmStatic
    fun <T : Any> P(list: List<T?>): List<T> = list.filterNotNull()

    /** The first of a card's pictures, the one a single-image card shows. */
    @JvmStatic
    fun R(list: List<String>): String = list.first()
}
