package salepageinfo

import com.torlanix.graphql.api.salePage.Android_salePage_realtime_infoQuery

/** How many of a sale page can still be bought: the stock of all its SKUs together. */
class SellingQtyData(sellingQtyList: List<Android_salePage_realtime_infoQuery.SellingQty>) {
    val sellingQty: Int = sellingQtyList.sumOf { it.sellingQty ?: 0 }
}
