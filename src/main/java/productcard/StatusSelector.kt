/*
 * Picks the entity's brand name as this selector's string result.
 */
package productcard

object StatusSelector : (ProductCardEntity) -> String{ override fun invoke(p1: ProductCardEntity): String { return p1.brandName } }
