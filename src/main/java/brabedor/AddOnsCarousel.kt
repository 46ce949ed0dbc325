/*
 * Shows a horizontally scrolling row of product cards, each a classic Android view hosted in
 * Compose through AndroidView, plus an optional trailing see-all entry. For every product,
 * AddOnsViewCreator obtains a card view from the shared CardFactory when the item's view is first
 * created. AddOnsViewBinder then releases the card and binds it to that product's salePageId.
 * Tapping the trailing entry only calls onSeeAllClick, which does nothing by default.
 */
package brabedor

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.launch.DrawableIds
import app.launch.StringIds
import res.ColorRes
import compose.util.dpToSp
import productcard.ProductCardEntity
import cardfactory.CardFactory

@Composable
fun AddOnsCarousel(
    productListId: Int,
    totalCount: Int,
    products: List<ProductCardEntity>,
    viewCollection: CardFactory,
    storeOwner: ViewModelStoreOwner?,
    onSeeAllClick: () -> Unit = {},
) {
    // Keys items by salePageId so Compose keeps each hosted view with the same product when the
    // list changes order; two products sharing a salePageId would be duplicate keys, which LazyRow
    // rejects.
    val itemKey: (Int, ProductCardEntity) -> Any = { _, it ->
        it.salePageId
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // An explicit storeOwner takes priority over the composition's owner; if both are null, the
    // binder only releases each card and never binds it.
    val owner = storeOwner ?: LocalViewModelStoreOwner.current
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The factory runs when an item's view is created, while update runs after creation and
        // again on recomposition, so a reused view is rebound to the current product.
        itemsIndexed(products, key = itemKey) { _, product ->
            AndroidView(
                factory = AddOnsViewCreator(viewCollection, productListId),
                update = AddOnsViewBinder(owner, lifecycleOwner, product),
            )
        }
        // Trailing "see all" entry, shown only when not every product is listed.
        if (totalCount != products.size) {
            item {
                // The end padding separates the entry from the row's edge, and the whole column
                // (icon plus label) is the tap target.
                Column(
                    modifier = Modifier
                        .padding(end = 31.dp)
                        .clickable { onSeeAllClick.invoke() },
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center,
                ) {
                    Image(
                        painter = painterResource(id = DrawableIds.see_all),
                        contentDescription = "See all",
                        modifier = Modifier
                            .padding(bottom = 8.dp)
                            .width(25.dp)
                            .height(25.dp),
                    )
                    Text(
                        text = stringResource(id = StringIds.see_all_add_ons),
                        color = colorResource(id = ColorRes.cms_color_black),
                        fontSize = dpToSp(12.dp),
                    )
                }
            }
        }
    }
}
