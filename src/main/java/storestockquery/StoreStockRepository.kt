package storestockquery

import productsku.StoreStockDataSource

/** The store stock query's data, held by [dataSource]. */
class StoreStockRepository(val dataSource: StoreStockDataSource)
