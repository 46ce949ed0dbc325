package app.naming

/** A date and time as milliseconds since 1970, in UTC or in local time. */
data class DrawableRes2(val epochMillis: Long, val isUtc: Boolean) {
    companion object {
        @JvmStatic
        fun fromString(epochMillis: Long, isUtc: Boolean) = DrawableRes2(epochMillis, isUtc)
    }
}
