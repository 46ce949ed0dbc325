package util

/** True when the string has a character other than white space. */
fun CharSequence?.hasText(): Boolean = !isNullOrBlank()

/** The string, or "" for null. */
fun String?.nonNull(): String = this ?: ""
