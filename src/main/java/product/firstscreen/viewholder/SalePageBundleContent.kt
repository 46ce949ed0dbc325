package product.firstscreen.viewholder

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import elements.SalePageBundleElement
import SalePageBundleLayout

/**
 * Lays out bundle items, and a click runs SalePageBundleNavigation.
 */
@Composable
fun SalePageBundleContent(salePageBundle: SalePageBundleElement, composeView: ComposeView) {
    SalePageBundleLayout(
        items = salePageBundle.items,
        navigation = SalePageBundleNavigation(salePageBundle, composeView)
    )
}
