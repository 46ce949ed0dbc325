package backinstocklist

import app.backinstock.list.BackInStockInfo

/** A loaded back-in-stock list: how many the member has, the products (null when none came) and their card keys. */
data class BackInStockListState(val totalCount: Int, val products: List<BackInStockInfo>?, val keys: List<Int>)
