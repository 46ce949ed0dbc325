package app.util

/** Looks up enum constants by name. */
object EnumUtils {
    /** The constant of [values] named [value], ignoring case, or null. */
    @JvmStatic
    fun <T : Enum<T>> fromValue(value: String?, values: Array<T>): T? =
        value?.let { v -> values.firstOrNull { it.name.equals(v, ignoreCase = true) } }

    @JvmStatic
    fun <T : Enum<T>> find(value: String?, values: Array<T>): T? = fromValue(value, values)
}
