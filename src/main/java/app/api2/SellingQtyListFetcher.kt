/*
 * Posts the SKU ids as one comma-joined string and unwraps the selling-quantity response through
 * ApiResponseHandler.
 */
package app.api2

import app.api2.ApiResponseHandler
import com.torlanix.data.model.salepage.SkuPostRawData

class SellingQtyListFetcher(
    private val skuIds: List<Int>,
) {
    suspend fun fetch() =
        ApiResponseHandler.handle(
            response = WebApiClient.webApiService.getSellingQtyListNew(
                skuListPostRawData = SkuPostRawData(
                    // "[1, 2, 3]" becomes "1,2,3"
                    skuList = Regex("[\\s\\[\\]]").replace(skuIds.toString(), ""),
                ),
            ),
        )
}
