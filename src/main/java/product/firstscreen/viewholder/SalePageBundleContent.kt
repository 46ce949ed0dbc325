/*
 * Renders the sale-page bundle list from the element's BundleInfoData items, dropping any other
 * item type. Clicks go to SalePageBundleNavigation.
 */
package product.firstscreen.viewholder

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import elements.SalePageBundleElement
import unnamed.SalePageBundleLayout
import com.torlanix.product.data.BundleInfoData

@Composable
fun SalePageBundleContent(salePageBundle: SalePageBundleElement, composeView: ComposeView) {
    SalePageBundleLayout(
        list = salePageBundle.items.filterIsInstance<BundleInfoData>(),
        onClick = SalePageBundleNavigation(salePageBundle, composeView)
    )
}
