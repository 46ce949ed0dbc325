package zu

/** String helpers. */
object s_2 {
    /** Whether [a] and [b] are equal, ignoring case when [ignoreCase]; two nulls are equal. */
    @JvmStatic
    fun n(a: String?, b: String?, ignoreCase: Boolean): Boolean = a.equals(b, ignoreCase)
}
