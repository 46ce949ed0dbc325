/*
 * Applies each mapped favorite list to the fragment's screen. It toggles the empty view, replaces
 * the adapter's items and stores a product card entity per item, keyed by sale page id. It then
 * triggers card loading and a full adapter refresh. A null list leaves the adapter and card map
 * unchanged, and every emission, null included, is passed to FavoriteSkuSet afterwards.
 */
package app.trace.coroutine

import android.view.View
import com.torlanix.trace.TraceTelreMexFragment
import app.favorite.FavoriteData
import app.view.helper.FavoriteSkuSet
import java.math.BigDecimal
import kotlinx.coroutines.flow.FlowCollector
import productcard.ProductCardEntity
import app.util.TextUtils2

class TraceTelreMexCollector(
    private val fragment: TraceTelreMexFragment,
) : FlowCollector<List<FavoriteData>?> {

    override suspend fun emit(value: List<FavoriteData>?) {
        // Hidden first, so a null emission leaves the empty view hidden.
        fragment.binding!!.emptyView.hide()

        value?.let { list ->
            if (list.isNotEmpty()) {
                fragment.binding!!.emptyView.hide()
            } else {
                fragment.binding!!.emptyView.setVisibility(View.VISIBLE)
            }

            // A mutable copy is handed to the adapter, so the emitted list itself is not the
            // adapter's storage.
            fragment.mAdapter.items = list.toMutableList()
            // Items without a sale page id are all stored under key 0. Missing fields fall back to
            // an empty string, an empty list or zero.
            list.forEach { data ->
                fragment.productCardManager.productCardMap.put(
                    data.salePageId ?: 0,
                    ProductCardEntity(
                        salePageId = (data.salePageId ?: 0),
                        title = (data.title ?: ""),
                        multiplePicUrls = emptyList(),
                        singlePicUrl = (data.picUrl?.let { TextUtils2.formatUrl(it) } ?: ""),
                        price = (data.price ?: BigDecimal.ZERO),
                        suggestPrice = (data.suggestPrice ?: BigDecimal.ZERO),
                        priceDisplayType = data.priceDisplayType,
                        pairsPrice = (data.pairsPrice ?: BigDecimal.ZERO),
                        pairsPoint = (data.pairsPoint ?: 0),
                        displayTags = (data.displayTags ?: emptyList()),
                        pricePromotion = (data.promotionPrices ?: emptyList()),
                        isSoldOut = false,
                        isComingSoon = false,
                        sellingStartDateTime = data.sellingStartDateTime,
                        sellingEndDateTime = data.sellingEndDateTime,
                        isRestricted = data.isRestricted,
                        isHiddenPrice = data.isHiddenPrice,
                    ),
                )
            }
            // Runs only after every entity is in the map, and only when a loader is set.
            fragment.productCardLoader?.loadCards()
            // A full refresh, since the whole item list was replaced.
            fragment.mAdapter.notifyDataSetChanged()
        }

        FavoriteSkuSet(fragment.activity).update(value)
    }
}
