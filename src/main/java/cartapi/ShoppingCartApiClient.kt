package cartapi

import com.torlanix.base.config.AppConfig2
import com.torlanix.data.model.apiresponse.ReturnCode
import com.torlanix.data.model.shoppingcart.AddToShoppingCartRequest
import com.torlanix.data.model.shoppingcart.v4.ModifyShoppingCartItemRequest
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4
import json.GsonProvider
import com.torlanix.retrofit.TorlaNixApiClient
import com.torlanix.retrofit.apiservice.toFlowable
import io.reactivex.Flowable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The native cart's calls on the web API host. The cart travels as its JSON: it is loaded, and the
 * cart the app holds (with the member's changes) is sent back whole to be calculated.
 */
object ShoppingCartApiClient {
    interface Api {
        @GET("webapi/ShoppingCartV4/GetShoppingCartV4")
        fun getShoppingCart(@Query("shopId") shopId: Int): Call<ResponseBody>

        @POST("webapi/ShoppingCartV4/CalculateShoppingCartV4")
        fun calculateShoppingCart(@Body shoppingCart: RequestBody, @Query("appVersion") appVersion: String): Call<ResponseBody>

        @POST("webapi/ShoppingCartV4/DeleteShoppingCartItem")
        fun deleteShoppingCartItem(@Body request: ModifyShoppingCartItemRequest): Call<ReturnCode>

        @POST("webapi/ShoppingCartV4/PayProcess")
        fun requestPayProcess(@Body shoppingCart: RequestBody): Call<ReturnCode>

        @GET("webapi/PXPay/GetPxPayPlusUpgradeStatus")
        fun getPxPayPlusUpgradeStatus(@Query("shopId") shopId: Int): Call<ReturnCode>

        @POST("webapi/ShoppingCart/AddToShoppingCart")
        fun addToShoppingCart(@Body request: AddToShoppingCartRequest): Call<ReturnCode>
    }

    class Service(private val api: Api) {
        fun getShoppingCart(shopId: Int): Flowable<String> = api.getShoppingCart(shopId).toFlowable().map { it.string() }

        fun calculateShoppingCart(shoppingCart: String, appVersion: String): Flowable<String> =
            api.calculateShoppingCart(shoppingCart.toRequestBody(JSON), appVersion).toFlowable().map { it.string() }

        fun deleteShoppingCartItem(request: ModifyShoppingCartItemRequest): Flowable<ReturnCode> =
            api.deleteShoppingCartItem(request).toFlowable()

        /** Places the order for [shoppingCart] with its pay and shipping choices; the answer's Data is the pay page's url. */
        fun requestPayProcess(shoppingCart: ShoppingCartV4): Flowable<ReturnCode> =
            api.requestPayProcess(GsonProvider.gson.toJson(shoppingCart).toRequestBody(JSON)).toFlowable()

        /** Whether the member's PX Pay is upgraded to PX Pay Plus (Data "true"). */
        fun getPxPayPlusUpgradeStatus(shopId: Int): Flowable<ReturnCode> = api.getPxPayPlusUpgradeStatus(shopId).toFlowable()

        fun addToShoppingCart(request: AddToShoppingCartRequest): Flowable<ReturnCode> = api.addToShoppingCart(request).toFlowable()
    }

    private val JSON = "application/json; charset=utf-8".toMediaType()

    @JvmStatic
    fun getService() = Service(TorlaNixApiClient.service(Api::class.java, AppConfig2.KEY_API_HOST))
}
