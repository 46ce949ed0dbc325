/*
 * Creates recommend card views for a given context by handing the shared card factory a small-size
 * flag and a creator bound to that context.
 */
package app.ui

import android.content.Context
import cardfactory.CardFactory
import com.torlanix.data.model.recommendprodcut.RecommendProductTrackingInfo
import oo.RecommendTracker

/**
 * View factory.
 */
internal class RecommendCardFactory constructor(
    private val factory: CardFactory,
    private val recommendTracker: RecommendTracker,
    private val trackingInfo: RecommendProductTrackingInfo
) : (Context) -> RecommendProductCardView {

    /**
     * The result is cast, so the factory must return the view the creator built; any other type
     * throws ClassCastException.
     */
    override fun invoke(
        context: Context
    ): RecommendProductCardView = factory.create(
        isSmallSizeCard = true,
        cardCreator = RecommendCardCreator(
            context = context,
            recommendTracker = recommendTracker,
            trackingInfo = trackingInfo,
        )
    ) as RecommendProductCardView
}
