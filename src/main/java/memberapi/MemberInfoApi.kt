package memberapi

import app.api2.ApiResponseHandler
import com.torlanix.base.config.AppConfig2
import com.torlanix.data.model.locationwizard.LocationWizardMemberInfoRoot
import com.torlanix.retrofit.TorlaNixApiClient
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/** The signed-in member's info calls. */
object MemberInfoApi {

    /** GetLocationWizardMemberInfo on the API host. */
    interface MemberInfoService {
        @GET("webapi/GetLocationWizardMemberInfo")
        suspend fun getLocationWizardMemberInfo(@Query("shopId") shopId: Int): Response<LocationWizardMemberInfoRoot>
    }

    /** The member's CRM code and cell phone at this shop. */
    suspend fun getLocationWizardMemberInfo(): LocationWizardMemberInfoRoot = ApiResponseHandler.handle(
        TorlaNixApiClient.service(MemberInfoService::class.java, AppConfig2.KEY_API_HOST).getLocationWizardMemberInfo(AppConfig2.getShopId())
    )
}
