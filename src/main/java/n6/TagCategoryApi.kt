package n6

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.torlanix.base.config.AppConfig2
import com.torlanix.retrofit.TorlaNixApiClient
import retrofit2.http.Body
import retrofit2.http.POST

/** Server calls of the tag category page (host.api). */
class TagCategoryApi(private val context: Context) {
    interface Service {
        @POST("webapi/FetchSmartTagPage")
        suspend fun fetchSmartTagPage(@Body body: Request): Response
    }

    data class Request(
        @SerializedName("ShopId") val shopId: Int,
        @SerializedName("TagIds") val tagIds: List<String>,
        @SerializedName("OrderType") val orderType: String,
        @SerializedName("Page") val page: Int,
        @SerializedName("PageSize") val pageSize: Int,
    )

    data class Response(
        @SerializedName("ReturnCode") val returnCode: String? = null,
        @SerializedName("Message") val message: String? = null,
        @SerializedName("Data") val data: TagCategoryResult? = null,
    )

    /** One page of products having all the given tags, in the given order. */
    suspend fun fetch(ids: List<String>, orderType: String, page: Int, pageSize: Int): TagCategoryResult? =
        TorlaNixApiClient.service(Service::class.java, AppConfig2.KEY_API_HOST)
            .fetchSmartTagPage(Request(AppConfig2.getShopId(), ids, orderType, page, pageSize)).data
}

/** The Data of FetchSmartTagPage: smartTag.page.productInfo holds the products and paging. */
data class TagCategoryResult(@SerializedName("SmartTag") val smartTag: SmartTag? = null) {
    data class SmartTag(@SerializedName("Page") val page: Page? = null)
    data class Page(@SerializedName("ProductInfo") val productInfo: ProductInfo? = null)
    data class ProductInfo(
        @SerializedName("Paging") val paging: Paging? = null,
        @SerializedName("SalePageList") val salePageList: List<SalePage>? = null,
    )
    /** next is the next page number, absent on the last page. */
    data class Paging(@SerializedName("Next") val next: Int? = null)
    data class SalePage(
        @SerializedName("SalePageId") val salePageId: Int = 0,
        @SerializedName("Title") val title: String? = null,
    )
}
