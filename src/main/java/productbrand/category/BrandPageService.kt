/*
 * Declares three Retrofit suspend GET calls. Each returns a Response around a root of ReturnCode,
 * Message and Data, which the repository checks with checkApiResponse before it reads Data. Every
 * field of the response classes has a default, so a field the JSON leaves out reads as null, 0 or
 * false.
 */
package productbrand.category

import com.google.gson.annotations.SerializedName
import com.torlanix.data.model.salepage.SalePageShort
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/** The brand pages' calls on the CDN host: the shop's brands, a brand's page and its sale-page list. */
interface BrandPageService {
    /**
     * Lists every brand of the shop given by shopId.
     */
    @GET("webapi/GetBrandList")
    suspend fun getBrandList(@Query("shopId") shopId: Int): Response<BrandListRoot>

    /**
     * Returns one brand's header data: its name, introduction, picture, default order, banners and
     * whether it has sale pages.
     */
    @GET("webapi/GetBrandPage")
    suspend fun getBrandPage(@Query("shopId") shopId: Int, @Query("brandId") brandId: Int): Response<BrandPageRoot>

    /**
     * Retrofit leaves a query parameter out of the URL when its value is null, so unset price,
     * pay-type and shipping-type filters are not sent. startIndex and maxCount choose the page;
     * with maxCount 20 and startIndex 40, the call asks for the third page.
     */
    @GET("webapi/GetBrandSalePageList")
    suspend fun getBrandSalePageList(
        @Query("shopId") shopId: Int,
        @Query("brandId") brandId: Int,
        @Query("keyword") keyword: String,
        @Query("categoryId") categoryId: Int,
        @Query("orderBy") orderBy: String,
        @Query("minPrice") minPrice: String?,
        @Query("maxPrice") maxPrice: String?,
        @Query("payTypes") payTypes: String?,
        @Query("shippingTypes") shippingTypes: String?,
        @Query("startIndex") startIndex: Int,
        @Query("maxCount") maxCount: Int,
    ): Response<BrandSalePageListRoot>

    /**
     * A brand whose Id is missing reads as 0.
     */
    data class BrandListRoot(
        @SerializedName("ReturnCode") val returnCode: String? = null,
        @SerializedName("Message") val message: String? = null,
        @SerializedName("Data") val data: List<Brand>? = null,
    )

    /**
     * One brand of the shop's list, by id and name.
     */
    data class Brand(
        @SerializedName("Id") val id: Int = 0,
        @SerializedName("Name") val name: String? = null,
    )

    /**
     * Data is null when the server sends no page, and the repository then fails with the root's
     * Message.
     */
    data class BrandPageRoot(
        @SerializedName("ReturnCode") val returnCode: String? = null,
        @SerializedName("Message") val message: String? = null,
        @SerializedName("Data") val data: BrandPageData? = null,
    )

    /**
     * DefaultOrder stays a string here, and the repository maps it with OrderByEnum.fromValue. The
     * repository passes HasSalePage on as BrandPage.canLoadMore.
     */
    data class BrandPageData(
        @SerializedName("BrandName") val brandName: String? = null,
        @SerializedName("Introduction") val introduction: String? = null,
        @SerializedName("ImageUrl") val imageUrl: String? = null,
        @SerializedName("DefaultOrder") val defaultOrder: String? = null,
        @SerializedName("HasSalePage") val hasSalePage: Boolean = false,
        @SerializedName("Banners") val banners: List<Banner>? = null,
    )

    /**
     * The repository turns each banner into a CategoryItem, with an empty title when Title is
     * missing.
     */
    data class Banner(
        @SerializedName("Title") val title: String? = null,
        @SerializedName("PicUrl") val picUrl: String? = null,
        @SerializedName("Link") val link: String? = null,
    )

    /**
     * Same root shape as the other two calls, with one page of sale pages as Data.
     */
    data class BrandSalePageListRoot(
        @SerializedName("ReturnCode") val returnCode: String? = null,
        @SerializedName("Message") val message: String? = null,
        @SerializedName("Data") val data: BrandSalePageListData? = null,
    )

    /**
     * The repository copies TotalSize into totalCount. It turns PayTypes and ShippingTypes into
     * the filter sheet's pay and shipping choices.
     */
    data class BrandSalePageListData(
        @SerializedName("TotalSize") val totalSize: Int = 0,
        @SerializedName("SalePageList") val salePageList: List<SalePageShort>? = null,
        @SerializedName("PayTypes") val payTypes: List<TypeItem>? = null,
        @SerializedName("ShippingTypes") val shippingTypes: List<TypeItem>? = null,
    )

    /**
     * Code and Name become the two values of a SearchTypeItem.
     */
    data class TypeItem(
        @SerializedName("Code") val code: String? = null,
        @SerializedName("Name") val name: String? = null,
    )
}
