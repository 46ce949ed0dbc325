/*
 * Function returning an entity's title, for use as a (ProductCardEntity) -> Any? selector.
 */
package productcard

object PropertyGetter : Function1<ProductCardEntity, Any?> {
    override fun invoke(p1: ProductCardEntity): Any? {
        return p1.title
    }
}
