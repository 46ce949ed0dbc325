/*
 * Fetches a member's cart preview as text. fetchCartPreview gets the Api service for the host
 * under KEY_API_HOST, sends one GET with all six query values, turns the Call into a Flowable with
 * toFlowable and maps each response body to its string.
 */
package app.preview

import com.torlanix.base.config.AppConfig2
import com.torlanix.retrofit.TorlaNixApiClient
import com.torlanix.retrofit.apiservice.toFlowable
import io.reactivex.Flowable
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/** The cart preview: the member's cart of one kind (online, or a store's), as the raw cart JSON. */
object CartPreviewApi {
    interface Api {
        @GET("webapi/ShoppingCartV4/GetShoppingCartPreview")
        fun getShoppingCartPreview(
            @Query("shopId") shopId: Int,
            @Query("memberId") memberId: String,
            @Query("previewType") previewType: String?,
            @Query("code") code: String,
            @Query("codeType") codeType: String,
            @Query("lang") lang: String,
        ): Call<ResponseBody>
    }

    /**
     * ResponseBody.string() reads the whole body and closes it, so each body can be read only
     * once; callers get the JSON unparsed.
     */
    @JvmStatic
    fun fetchCartPreview(shopId: Int, memberId: String, previewType: String?, code: String, codeType: String, lang: String): Flowable<String> =
        TorlaNixApiClient.service(Api::class.java, AppConfig2.KEY_API_HOST)
            .getShoppingCartPreview(shopId, memberId, previewType, code, codeType, lang).toFlowable().map { it.string() }
}
