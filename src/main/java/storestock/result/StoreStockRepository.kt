/*
 * Holds the shop id, read once from AppConfig2 when the repository is constructed.
 */
package storestock.result

import com.torlanix.base.config.AppConfig2

class StoreStockRepository {
    val shopId: Int = AppConfig2.AppConfigInstance.getShopId()
}
