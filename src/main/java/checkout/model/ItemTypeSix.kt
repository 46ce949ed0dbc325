/*
 * Row model of view type 6 carrying an untyped, nullable value that is set after construction.
 */
package checkout.model

class ItemTypeSix(index: Int = 0) : ItemType<Any> {

    var value : Any? = null

    override fun type() = 6
}
