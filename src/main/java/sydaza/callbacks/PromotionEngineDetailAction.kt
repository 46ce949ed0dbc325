/*
 * Opens the promotion detail through AppRestarter with the fragment's context, the detail data and
 * the presenter's promotion source.
 */
package sydaza.callbacks

import com.torlanix.data.model.promotion.v3.PromotionEngineDetailData
import com.torlanix.module.promotion.ui.v3.SydaZaFragment

import navigation.AppRestarter

/**
 * Action for [SydaZaFragment].
 */
class PromotionEngineDetailAction(
    val fragment: SydaZaFragment,
    val detailData: PromotionEngineDetailData?
) : Function0<Unit> {
    override fun invoke() {
        val context = fragment.requireContext()

        // Null detail data gives promotion id 0, and the null detail is still passed on.
        val promotionId = detailData?.promotionId ?: 0

        AppRestarter.showPromotionDetail(
            context,
            promotionId,
            detailData,
            fragment.mPresenter.promotionSource
        )
    }
}
