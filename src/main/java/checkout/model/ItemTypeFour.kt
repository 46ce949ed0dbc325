/*
 * Row model of view type 4 carrying an untyped, nullable value that is set after construction.
 */
package checkout.model

class ItemTypeFour : ItemType<Any> {

    var value : Any? = null

    override fun type() = 4
}
