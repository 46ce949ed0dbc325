/*
 * A Retrofit interface declares the referee binding call, and an extension on WebApiService runs
 * it. The extension builds that interface on the API host through the client for each call and
 * turns the call into a Flowable that emits the RefereeInsert result.
 */
package referee2

import com.torlanix.base.config.AppConfig2
import com.torlanix.data.model.referee.RefereeInsert
import com.torlanix.retrofit.TorlaNixApiClient
import com.torlanix.retrofit.apiservice.WebApiService
import com.torlanix.retrofit.apiservice.toFlowable
import io.reactivex.Flowable
import retrofit2.Call
import retrofit2.http.POST
import retrofit2.http.Query

/** The web API host's referee binding call. */
interface RefereeApi {
    /**
     * Every value goes as a query parameter, not in the body, even though this is a POST. Retrofit
     * leaves out a query parameter whose value is null, so assignment, locationId and feId may be
     * missing from the URL.
     */
    @POST("webapi/InsertAppReferee")
    fun insertAppReferee(
        @Query("guid") guid: String,
        @Query("shopId") shopId: Int,
        @Query("refereeId") refereeId: Int,
        @Query("assignment") assignment: String?,
        @Query("isNeedLogin") isNeedLogin: Boolean,
        @Query("locationId") locationId: String?,
        @Query("feId") feId: String?,
    ): Call<RefereeInsert>
}

/** Binds referee [refereeId] (a store or an employee) to the app [guid] (POST webapi/InsertAppReferee). */
fun WebApiService.insertAppReferee(
    guid: String, shopId: Int, refereeId: Int, assignment: String?, isNeedLogin: Boolean, locationId: String?, feId: String?,
): Flowable<RefereeInsert> = TorlaNixApiClient.service(RefereeApi::class.java, AppConfig2.KEY_API_HOST)
    .insertAppReferee(guid, shopId, refereeId, assignment, isNeedLogin, locationId, feId).toFlowable()
