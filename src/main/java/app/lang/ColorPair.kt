package app.lang

/** Two values handed on together. */
data class ColorPair<A, B>(@JvmField val first: A, @JvmField val second: B)
