package product.firstscreen.viewholder

import brabedor.AddOnsLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import elements.AddOnsElement

/**
 * Lays out add-ons using the holder's view model store owner, which may still be null.
 */
@Composable
internal fun AddOnsContent(
    addOns: AddOnsElement,
    addOnsViewHolder: AddOnsViewHolder,
    composeView: ComposeView
) {
    AddOnsLayout(
        id = addOns.id,
        title = addOns.title,
        items = addOns.items,
        viewModelStoreOwner = addOnsViewHolder.viewModelStoreOwner,
        navigation = AddOnsPurchaseListNavigation(addOns, composeView)
    )
}
