package n6

import backinstock.ui.ProductCardDataSource

/**
 * Loads tag category pages from the API; with withCache, a failed load falls back to the cached
 * copy of that page. Fetched products are kept in the card data source's memory cache.
 */
class TagCategoryRepository(
    private val productCardDataSource: ProductCardDataSource,
    private val api: TagCategoryApi,
    private val localCache: TagCategoryLocalCache,
    private val withCache: Boolean,
) {
    suspend fun fetch(ids: List<String>, orderType: String, page: Int, pageSize: Int): TagCategoryResult? {
        val key = "${ids.joinToString(",")}|$orderType|$page|$pageSize"
        val result = try {
            api.fetch(ids, orderType, page, pageSize)?.also { if (withCache) localCache.put(key, it) }
        } catch (e: Exception) {
            if (withCache) localCache.get(key) ?: throw e else throw e
        }
        result?.smartTag?.page?.productInfo?.salePageList?.forEach {
            productCardDataSource.memoryCache[it.salePageId] = it
        }
        return result
    }
}
