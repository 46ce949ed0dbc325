/*
 * Looks up items at the index, truncated to Int, and passes that element to mapper.
 */
package app.wallet.ui

class IndexedListMapper(
    private val mapper: NullMapper,
    private val items: List<Any?>
) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? = mapper(items[(index as Number).toInt()])
}
