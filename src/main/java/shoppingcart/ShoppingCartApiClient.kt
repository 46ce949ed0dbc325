/*
 * Declares the shop's cart web API for Retrofit, and the reply type of a quantity change. Its
 * suspend calls return the raw Retrofit Response, so the caller checks the status and unwraps the
 * body itself.
 */
package shoppingcart

import com.torlanix.base.config.AppConfig2
import com.torlanix.data.model.apiresponse.ReturnCode
import com.torlanix.data.model.shoppingcart.AddToShoppingCartRequest
import com.torlanix.data.model.shoppingcart.promotion.promocode.ShoppingCartPromoCodeCalculateRequest
import com.torlanix.data.model.shoppingcart.promotion.promocode.ShoppingCartPromoCodeCalculateResponse
import com.torlanix.data.model.shoppingcart.v4.ModifyShoppingCartItemRequest
import com.torlanix.retrofit.TorlaNixApiClient
import com.torlanix.retrofit.apiservice.ApiEnvelope
import com.google.gson.annotations.SerializedName
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/** The shop's cart calls: adding a product's SKU and setting a cart line's quantity. */
object ShoppingCartApiClient {
    fun getShoppingCartService(): Service = TorlaNixApiClient.service(Service::class.java, AppConfig2.KEY_API_HOST)

    /**
     * This is a getter, not a stored value: every read calls getShoppingCartService, which asks
     * TorlaNixApiClient for the service on the config's API host.
     */
    val service: Service get() = getShoppingCartService()

    interface Service {
        @POST("webapi/ShoppingCartV4/CalculateShoppingCartPromoCode")
        suspend fun calculateShoppingCartPromoCode(
            @Body request: ShoppingCartPromoCodeCalculateRequest,
        ): Response<ShoppingCartPromoCodeCalculateResponse>

        // The reply holds only a ReturnCode, not the updated cart.
        @POST("webapi/ShoppingCart/AddToShoppingCart")
        suspend fun getAddToShoppingCartCoroutine(@Body request: AddToShoppingCartRequest): Response<ReturnCode>

        // The shop goes in the query string, while the line and its new quantity go in the JSON
        // body.
        @POST("webapi/ShoppingCart/ModifyShoppingCartItemQty")
        suspend fun modifyShoppingCartItemQty(
            @Query("shopId") shopId: Int,
            @Body requestData: ModifyShoppingCartItemRequest,
        ): Response<ApiEnvelope<ModifiedCart>>
    }

    /** The cart line as the cart holds it after a quantity change. */
    data class ModifiedCart(@SerializedName("ShoppingCartItem") val shoppingCartItem: Item?) {
        /**
         * Gson reads these fields by the capitalised names given in SerializedName, so renaming a
         * property does not change the JSON key it reads.
         */
        data class Item(
            @SerializedName("SalePageId") val salePageId: Int,
            @SerializedName("Qty") val qty: Int,
        )
    }
}
