package backinstocklist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.backinstock.list.BackInStockInfo
import com.torlanix.backinstockalert.BackInStockService
import com.torlanix.base.config.AppConfig2
import com.torlanix.base.config.BackInStockStatus
import com.torlanix.data.model.salepage.PriceDisplayType
import datetime.TimeInstant
import java.math.BigDecimal
import kotlinx.coroutines.launch
import logging.ErrorLogger

/**
 * The back-in-stock list: the member's subscriptions to sold-out SKUs, loaded from the shop, and
 * their removal.
 */
class BackInStockViewModel : ViewModel() {
    /** The list as last loaded; a list that can't be loaded comes as an empty one. */
    val state = MutableLiveData<BackInStockListState>()
    val removeResult = MutableLiveData<RemoveResult?>()
    /** The subscription last removed, for the analytics of the removal. */
    val deleteProduct = MutableLiveData<BackInStockInfo?>()

    /** The list's first row, which shows the list's notes (sale page id -1). */
    val header = BackInStockInfo(
        -1, 0, "", "", "", "", "", BigDecimal.ZERO, null, null, false,
        BackInStockStatus.BACK_IN_STOCK_ALERT, PriceDisplayType.Price, BigDecimal.ZERO, 0, emptyList(), emptyList(),
    )

    fun loadBackInStockList() {
        viewModelScope.launch {
            state.value = try {
                val answer = BackInStockService.service.getSubscribedList(AppConfig2.getShopId(), AppConfig2.getMemberId())
                val products = answer.data?.list.orEmpty().map { it.toInfo() }
                if (answer.returnCode != OK) throw IllegalStateException(answer.message)
                BackInStockListState(answer.data?.totalCount ?: products.size, products, products.map { if (it.saleProductSkuId == 0) it.salePageId else it.saleProductSkuId })
            } catch (e: Exception) {
                ErrorLogger.log(e)
                BackInStockListState(0, null, emptyList())
            }
        }
    }

    /** Ends the subscription of [product]; once ended the list loads again without it. */
    fun removeBackInStock(product: BackInStockInfo) {
        viewModelScope.launch {
            val removed = try {
                BackInStockService.service.removeSubscription(AppConfig2.getShopId(), AppConfig2.getMemberId(), product.salePageId, product.saleProductSkuId).returnCode == OK
            } catch (e: Exception) {
                ErrorLogger.log(e)
                false
            }
            if (removed) {
                removeResult.value = RemoveResult.SUCCESS
                deleteProduct.value = product
                loadBackInStockList()
            } else {
                removeResult.value = RemoveResult.FAIL
            }
        }
    }

    private fun BackInStockService.SubscribedItem.toInfo() = BackInStockInfo(
        salePageId, skuId, salePageCode.orEmpty(), salePageStatusDef.orEmpty(), picUrl.orEmpty(), title.orEmpty(), skuName.orEmpty(),
        price ?: BigDecimal.ZERO, suggestPrice, subscribedDateTime?.let { TimeInstant(it) }, isSoldOut,
        BackInStockStatus.BACK_IN_STOCK_ALERT, PriceDisplayType.from(priceDisplayType), pairsPrice ?: BigDecimal.ZERO, pairsPoint, emptyList(), emptyList(),
    )

    private companion object {
        const val OK = "API0001"
    }
}
