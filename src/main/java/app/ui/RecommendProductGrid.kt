/*
 * Renders recommended products as a wrapping grid of ProductCardGridView views hosted in Compose.
 * Card width comes from the screen width, column count and margin, and the same margin pads and
 * separates the cards, so each row holds that many cards. Each view is built once in the factory,
 * where its click listeners report to one RecommendTracker. Each update releases the view and
 * rebinds it to its product's salePageId.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.torlanix.data.model.recommendprodcut.RecommendProductTrackingInfo
import com.torlanix.productcard.view.ProductCardGridView
import app.launch.ResourceIds
import cardmodel.ItemSizeType
import productmodel.ProductCardStyle
import productcard.factory.ProductCardBinder
import oo.RecommendTracker
import productcard.ProductCardEntity

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun RecommendProductGrid(
    products: List<ProductCardEntity>,
    uiSetting: RecommendCustomUISetting,
    trackingInfo: RecommendProductTrackingInfo,
    productCardViewModelStoreOwner: ViewModelStoreOwner? = null,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // An explicitly passed owner takes precedence; if both are null, update below releases the
    // card and leaves it unbound.
    val viewModelStoreOwner = productCardViewModelStoreOwner ?: LocalViewModelStoreOwner.current

    val screenWidthDp = LocalConfiguration.current.screenWidthDp
    val itemBorderMargin = uiSetting.itemBorderMargin
    val itemColumnCount = uiSetting.itemColumnCount
    // Two edge paddings plus the gaps between cards make itemColumnCount + 1 margins, so a 360 dp
    // screen, 2 columns and margin 8 give (360 − 3 × 8) / 2 = 168 dp, truncated to a whole dp.
    val itemWidth = ((screenWidthDp.toFloat() - ((itemColumnCount + 1) * itemBorderMargin)) / itemColumnCount).toInt().dp
    // Not remembered, so a new tracker is created on each recomposition; each view keeps the one
    // captured when its factory ran.
    val recommendTracker = RecommendTracker()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(uiSetting.backgroundColor ?: 0xFFFFFF))
            .padding(bottom = 12.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = uiSetting.itemBorderMargin.dp,
                    end = uiSetting.itemBorderMargin.dp,
                ),
            horizontalArrangement = Arrangement.spacedBy(uiSetting.itemBorderMargin.dp),
            verticalArrangement = Arrangement.spacedBy(uiSetting.itemBorderMargin.dp),
            maxItemsInEachRow = Int.MAX_VALUE,
        ) {
            products.forEach { product ->
                AndroidView(
                    modifier = Modifier.width(itemWidth),
                    factory = { context ->
                        ProductCardGridView(context).apply {
                            // Everything in this factory runs once per view instance, so listeners
                            // and layout changes set here are not redone on recomposition.
                            shouldShowSalePageGroup = true
                            itemViewClickListener = ProductCardClickBinder(context, recommendTracker, trackingInfo)
                            // Cart and favorite taps are only tracked; navigation to the sale page
                            // happens only through the item click binder.
                            onShoppingCartButtonClickListener = {
                                recommendTracker.track(it, trackingInfo)
                            }
                            onFavoriteButtonClickListener = {
                                recommendTracker.track(it, trackingInfo)
                            }
                            // Three or more columns switch the card to the short style and
                            // rearrange its buttons.
                            if (uiSetting.itemColumnCount > 2) {
                                viewOption = ProductCardStyle.create(ProductCardStyle.Default, 0.0, ItemSizeType.Short)
                                // Narrow cards: place the favorite and cart buttons below the second price line
                                val applyConstraintSet = ConstraintSet().also {
                                    // Starting from a copy of the card's current constraints keeps
                                    // every other child's layout when the set is applied.
                                    it.clone(this)
                                    // Old top anchors are cleared first so each button ends up
                                    // with only the new anchor below the second price line.
                                    it.clear(ResourceIds.product_card_fav_button, TOP)
                                    it.clear(ResourceIds.product_card_add_to_shopping_cart, TOP)
                                    // The second price line loses its previous end anchor and is
                                    // stretched to the parent's end instead.
                                    it.clear(ResourceIds.product_card_price2, END)
                                    it.connect(
                                        ResourceIds.product_card_price2,
                                        END,
                                        PARENT_ID,
                                        END,
                                    )
                                    it.connect(
                                        ResourceIds.product_card_fav_button,
                                        TOP,
                                        ResourceIds.product_card_price2,
                                        BOTTOM,
                                    )
                                    it.connect(
                                        ResourceIds.product_card_add_to_shopping_cart,
                                        TOP,
                                        ResourceIds.product_card_price2,
                                        BOTTOM,
                                    )
                                }
                                applyConstraintSet.applyTo(this)
                            }
                        }
                    },
                    update = { view ->
                        val productCardBinder = (view as? ProductCardBinder)
                        productCardBinder?.apply {
                            // update can run again on the same view with another product, so the
                            // previous binding is released before the new salePageId is bound.
                            release()
                            if (viewModelStoreOwner != null) {
                                bind(
                                    viewTreeViewModelOwner = viewModelStoreOwner,
                                    viewTreeLifecycleOwner = lifecycleOwner,
                                    productId = product.salePageId,
                                )
                            }
                        }
                    },
                )
            }
        }
    }
}
