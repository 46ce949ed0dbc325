/*
 * Holds one article id and requests that article's detail when fetch runs.
 */
package app.api2

class ArticleDetailFetcher(
    private val articleId: Int,
) {
    suspend fun fetch() = WebApiClient.webApiService.getArticleDetail(
        articleId = articleId,
    )
}
