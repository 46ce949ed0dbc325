package app.product.element

import android.os.Parcelable
import com.torlanix.data.bffmodel.salepage.RelatedCategory
import productcard.ProductCardEntity
import productitem.ProductCardType

/** A product card of the second screen; [spanIndex] is the card's id in the page's card view model. */
class ProductCardElement(val spanIndex: Int, val card: ProductCardEntity, val type: ProductCardType)

/** The categories a product is in; [position] is the sale page's id, which the category rows report. */
class RelatedCategoryElement(val position: Int, categories: List<Parcelable>) {
    val categories: List<RelatedCategory> = categories.filterIsInstance<RelatedCategory>()
}

/** The link under the reviews to all of a product's reviews. */
class ReviewFooterElement(val salePageId: Int)
