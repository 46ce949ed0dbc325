/*
 * Function returning an entity's salePageId, for use as a (ProductCardEntity) -> Any? selector.
 */
package productcard

object QtyGetter : Function1<ProductCardEntity, Any?> {
    override fun invoke(p1: ProductCardEntity): Any? {
        return p1.salePageId
    }
}
