/*
 * Serves recommendations for the product page only; the other three calls return null. A p2i
 * request goes out for the product with the shared limit, and each item of the reply's data array
 * becomes a product card numbered by its place in that array.
 */
package recommendsource

import app.api2.getJooiiRecommendProductsP2i
import app.filter.FilterOptions
import cardmodel.ProductCardImageData
import cardmodel.ProductCardInfo
import com.google.gson.JsonObject
import com.torlanix.data.model.jooii.P2iRequestBody
import com.torlanix.data.model.salepagev2info.SalePageWrapper
import productmodel.ProductCardPrice
import java.util.UUID

/**
 * Jooii, the shop's recommendation host: a product page gets the products that Jooii pairs with its
 * product (p2i). Jooii has no search page or CMS module products. A refused request gives no products.
 */
class JooiiDataSource : RecommendSourceType.DataSource {
    override suspend fun getSearchPageProducts(): FilterOptions? = null

    override suspend fun getSearchResultPageProducts(query: String): FilterOptions? = null

    override suspend fun getProducts(moduleKey: String, pageTitle: String, categoryId: String?, overrideLimit: Int?): FilterOptions? = null

    override suspend fun getRecommendProducts(salePageWrapper: SalePageWrapper): FilterOptions? {
        // A new UUID is made on each call, so no two requests share an id.
        val response = getJooiiRecommendProductsP2i(
            productId = salePageWrapper.salePageId,
            recommendItems = RecommendSourceType.LIMIT,
            recommendStrategy = null,
            requestIds = UUID.randomUUID().toString(),
            requestBody = P2iRequestBody(),
        )
        // A missing body or a missing data array also gives null, the same as an unsuccessful
        // response.
        val items = response.body()?.takeIf { response.isSuccessful }?.getAsJsonArray("data") ?: return null
        return FilterOptions(items.mapIndexed { position, item ->
            (item as JsonObject).let {
                // Each item must be an object holding product_id, title and price, or the whole
                // call fails. An absent image_url only leaves the image list empty.
                ProductCardInfo(
                    salePageId = it.get("product_id").asInt,
                    title = it.get("title").asString,
                    position = position,
                    price = ProductCardPrice(it.get("price").asBigDecimal),
                    imageData = ProductCardImageData(listOfNotNull(it.get("image_url")?.asString)),
                )
            }
        })
    }
}
