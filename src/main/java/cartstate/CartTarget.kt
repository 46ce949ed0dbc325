package cartstate

/** Marks that the web cart must be refreshed the next time its screen resumes. */
object CartTarget {
    @JvmStatic
    var pending: Boolean = false
}
