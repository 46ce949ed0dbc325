package app.wallet.ui

/**
 * Mapper that ignores its input and returns null for every value.
 */
object NullMapper : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = null
}
