/*
 * Reads the entity's cart quantity from its quantity wrapper, typed as Any?.
 */
package productcard

object NestedValueSelector : (ProductCardEntity) -> Any?{ override fun invoke(p1: ProductCardEntity): Any? { return p1.productCartQtyWrapper.quantity } }
