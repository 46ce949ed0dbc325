/*
 * Row model of view type 5 carrying an untyped, nullable value that is set after construction.
 */
package checkout.model

class ItemTypeFive : ItemType<Any> {

    var value : Any? = null

    override fun type() = 5
}
