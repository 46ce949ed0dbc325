package sydaza.callbacks

import app.api2.ComposeNodeEmitter
import app.api2.WebApiClient
import app.api2.promotionEngineTelreMexSuspend
import checkout.model.SalePageItem
import com.torlanix.base.config.AppConfig2
import com.torlanix.data.model.promotion.v3.PromotionEngineDetail
import com.torlanix.data.model.promotion.v3.PromotionEngineTelreMex
import com.torlanix.data.model.salepage.SalePageRealTimeData
import com.torlanix.data.model.salepagev2info.SalePageWrapper

/** The shop calls of the SydaZa page: a promotion's detail and pages of the sale pages it covers. */
class SydaZaRepository {
    suspend fun getDetail(promotionId: Long): PromotionEngineDetail? = ComposeNodeEmitter.getPromotionEngineDetail(
        AppConfig2.getShopId(), promotionId.toInt(), if (AppConfig2.isLoggedIn()) 1 else 0, AppConfig2.getDomain(), 0
    )

    /** [size] sale pages of the promotion from [startIndex], in [order], narrowed to a tag or a category when given. */
    suspend fun getTelreMex(promotionId: Long, order: Int, startIndex: Int, size: Int, tagId: String?, categoryId: String?): PromotionEngineTelreMex =
        promotionEngineTelreMexSuspend(startIndex, size, 0, order, promotionId.toInt(), tagId ?: categoryId ?: "", null, null)

    /**
     * The sale page of [item] as its product page has it: its v2 info, with the shop's return code,
     * and (once found) its real-time stock.
     */
    suspend fun fetchSalePage(item: SalePageItem): SalePageWrapper {
        val info = WebApiClient.getSalePageV2Info2(AppConfig2.getShopId(), item.salePage.salePageId.toString(), AppConfig2.deviceType).body()
            ?: return SalePageWrapper.EMPTY
        val wrapper = SalePageWrapper(info)
        if (wrapper.salePageV2InfoReturnCode != "API0001") return wrapper
        val realTimeData = WebApiClient.getWebApiService().getSalePageRealTimeData(wrapper.salePageId).body() ?: SalePageRealTimeData.EMPTY
        return SalePageWrapper(wrapper.salePageInfo, realTimeData, wrapper.salePageV2InfoReturnCode)
    }
}
