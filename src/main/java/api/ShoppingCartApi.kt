package api

import com.torlanix.data.model.shoppingcart.promotion.ShoppingCartPromotionRequest
import com.torlanix.data.model.shoppingcart.promotion.ShoppingCartPromotionResponse
import com.torlanix.retrofit.apiservice.toFlowable
import io.reactivex.Flowable
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/** The cart's calls of the web API, as Flowables. */
class ShoppingCartApi(private val api: Api) {
    interface Api {
        @POST("webapi/ShoppingCartV4/GetPromotionInfo")
        fun getShoppingCartPromotionInfo(@Body request: ShoppingCartPromotionRequest): Call<ShoppingCartPromotionResponse>
    }

    /** The promotions the cart's sale pages take part in, for its shop and shipping area. */
    fun getShoppingCartPromotionInfo(request: ShoppingCartPromotionRequest): Flowable<ShoppingCartPromotionResponse> =
        api.getShoppingCartPromotionInfo(request).toFlowable()
}
