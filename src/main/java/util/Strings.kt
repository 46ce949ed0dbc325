package util

/** True when the string has a character other than white space. */
fun CharSequence?.hasText(): Boolean = !isNullOrBlank()
