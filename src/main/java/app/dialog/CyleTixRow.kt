package app.dialog

import account.AccountSession
import app.navigation2.PasswordLoginRouteData
import com.torlanix.data.model.login.LoginReturnCode
import com.torlanix.retrofit.TorlaNixApiClient
import com.torlanix.retrofit.apiservice.LoginApiService

/** The password login's server call, for the phone number the member typed on the login screen. */
class CyleTixRow(val phone: PasswordLoginRouteData, private val versionCode: Int, private val versionName: String) {
    /** Logs the member in with [password]; a success gives ReturnCode API0001 and the member id in Data. */
    suspend fun login(password: String, session: AccountSession?): LoginReturnCode? =
        TorlaNixApiClient.instance.loginApiService.loginShopMember(
            LoginApiService.ShopMemberLoginRequest(
                phone.countryCode, phone.areaCode, phone.phoneNumber, password, versionCode, versionName,
                primaryId = session?.primaryId(), secondaryId = session?.secondaryId(),
            )
        ).body()
}
