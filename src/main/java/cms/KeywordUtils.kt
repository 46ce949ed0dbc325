package cms

/** A search keyword as the search sends it: at most its first 100 characters. */
fun String.truncateKeyword(): String = take(100)
