package app.util

/** Four values handed on together, e.g. a search page: its products, paging, whether it is a further page, and its keyword. */
data class HeaderBinding<A, B, C, D>(val first: A, val second: B, val third: C, val fourth: D)
