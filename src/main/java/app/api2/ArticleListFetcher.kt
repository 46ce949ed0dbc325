/*
 * Holds a shop's article-list page request and sends it when fetch is called.
 */
package app.api2

class ArticleListFetcher(
    private val shopId: Int,
    private val pageIndex: Int,
    private val pageSize: Int,
) {
    suspend fun fetch() = WebApiClient.webApiService.getArticleList(
        shopId = shopId,
        page = pageIndex,
        pageSize = pageSize,
    )
}
