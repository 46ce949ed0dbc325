/*
 * Joins SKU title and text as "title : text", or returns the text alone when the title is empty.
 */
package productcard

object LabelJoiner : (ProductCardEntity) -> String{ override fun invoke(p1: ProductCardEntity): String { val skuTitle = p1.skuTitle
        return if(skuTitle.isEmpty()) p1.skuText
        else "${skuTitle} : ${p1.skuText}" } }
