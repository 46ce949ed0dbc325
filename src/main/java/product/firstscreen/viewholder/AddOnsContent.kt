/*
 * Lays out the add-ons section in Compose. Only the element's ProductCardEntity items reach the
 * layout, and any other item types are dropped. Clicks open the add-ons extra-purchase list.
 */
package product.firstscreen.viewholder

import brabedor.AddOnsLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import elements.AddOnsElement
import productcard.ProductCardEntity

@Composable
internal fun AddOnsContent(
    addOns: AddOnsElement,
    addOnsViewHolder: AddOnsViewHolder,
    composeView: ComposeView
) {
    AddOnsLayout(
        index = addOns.id,
        itemListSize = addOns.count,
        itemList = addOns.items.filterIsInstance<ProductCardEntity>(),
        storeOwner = addOnsViewHolder.viewModelStoreOwner,
        onItemClick = AddOnsPurchaseListNavigation(addOns, composeView)
    )
}
