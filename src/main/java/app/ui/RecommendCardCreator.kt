/*
 * Builds one recommend product card view and wires its three click hooks, each sharing the same
 * tracker and tracking info, so every tap is tracked alike.
 */
package app.ui

import android.content.Context
import com.torlanix.data.model.recommendprodcut.RecommendProductTrackingInfo
import oo.RecommendTracker

internal class RecommendCardCreator constructor(
    private val context: Context,
    private val recommendTracker: RecommendTracker,
    private val trackingInfo: RecommendProductTrackingInfo
) : () -> RecommendProductCardView {

    override fun invoke(): RecommendProductCardView {
        return RecommendProductCardView(context).apply {
            // Item clicks both track and open the sale page, while the cart and favorite hooks
            // below only track.
            itemViewClickListener = RecommendItemClickListener(
                context = context,
                recommendTracker = recommendTracker,
                trackingInfo = trackingInfo,
            )
            onShoppingCartButtonClickListener = ShoppingCartClickAction(
                recommendTracker = recommendTracker,
                trackingInfo = trackingInfo,
            )
            onFavoriteButtonClickListener = FavoriteClickAction(
                recommendTracker = recommendTracker,
                trackingInfo = trackingInfo,
            )
        }
    }
}
