/*
 * Holds a shop's album-list page request and sends it when fetch is called.
 */
package app.api2

class AlbumListFetcher(
    private val shopId: Int,
    private val pageIndex: Int,
    private val pageSize: Int,
) {
    suspend fun fetch() = WebApiClient.webApiService.getAlbumList(
        shopId = shopId,
        page = pageIndex,
        pageSize = pageSize,
    )
}
