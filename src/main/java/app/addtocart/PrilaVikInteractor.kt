package app.addtocart

import app.api2.WebApiClient
import com.torlanix.base.config.AppConfig2
import com.torlanix.data.model.salepagev2info.SalePageWrapper

/** Loads the sale page a buy-extra card offers. */
class PrilaVikInteractor {
    /** Sale page [salePageId] of the shop, or [SalePageWrapper.EMPTY] when the shop doesn't give it. */
    suspend fun getSalePage(salePageId: Int): SalePageWrapper {
        val info = WebApiClient.getSalePageV2Info2(salePageId, AppConfig2.getShopId().toString(), 0).body()
        return if (info?.returnCode == "API0001" && info.data != null) SalePageWrapper(info) else SalePageWrapper.EMPTY
    }
}
