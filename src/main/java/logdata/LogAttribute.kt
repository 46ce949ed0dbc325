package logdata

/** One named value of a log entry. */
data class LogAttribute(val name: String, val value: Any?) {
    override fun toString() = "$name=$value"

    companion object {
        @JvmStatic
        fun create(value: Any?, name: String) = LogAttribute(name, value)
    }
}
