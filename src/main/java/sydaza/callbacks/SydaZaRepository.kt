package sydaza.callbacks

import app.api2.ComposeNodeEmitter
import app.api2.promotionEngineTelreMexSuspend
import com.torlanix.base.config.AppConfig2
import com.torlanix.data.model.promotion.v3.PromotionEngineDetail
import com.torlanix.data.model.promotion.v3.PromotionEngineTelreMex

/** The shop calls of the SydaZa page: a promotion's detail and pages of the sale pages it covers. */
class SydaZaRepository {
    suspend fun getDetail(promotionId: Long): PromotionEngineDetail? = ComposeNodeEmitter.getPromotionEngineDetail(
        AppConfig2.getShopId(), promotionId.toInt(), if (AppConfig2.isLoggedIn()) 1 else 0, AppConfig2.getDomain(), 0
    )

    /** [size] sale pages of the promotion from [startIndex], in [order], narrowed to a tag or a category when given. */
    suspend fun getTelreMex(promotionId: Long, order: Int, startIndex: Int, size: Int, tagId: String?, categoryId: String?): PromotionEngineTelreMex =
        promotionEngineTelreMexSuspend(startIndex, size, 0, order, promotionId.toInt(), tagId ?: categoryId ?: "", null, null)
}
