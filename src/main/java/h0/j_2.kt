package h0

/** An optional GraphQL input value: [a] is the value, [b] whether it is defined (sent). */
class j_2<V>(@JvmField val a: V?, @JvmField val b: Boolean) {
    companion object a_2 {
        /** A defined input, sent even when [value] is null. */
        fun <V> b(value: V?): j_2<V> = j_2(value, true)
    }
}
