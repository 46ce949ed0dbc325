/*
 * Maps a token string to an Rx call that requests the member registration status. The call sends
 * the repository's version code as the shop code, plus the country code, mobile number, guest
 * email and fixed client labels.
 */
package app.login2

import app.launch.RxCallHelper
import com.torlanix.retrofit.TorlaNixApiClient

class RegisterStatusRequest(private val repository: LoginMainRepository, private val registerCountryCode: String, private val mobileNumber: String, private val guestEmail: String) : Function1<Any?, Any?> {

    override operator fun invoke(obj: Any?): Any? {
        // The input must be a String; null or any other type throws here.
        val token = obj as String
        // The version code is sent in the shop code position.
        val shopCode = repository.versionCode

        val service = TorlaNixApiClient.instance.loginApiService
        val call = service.getTorlaNixMemberRegisterStatus(
            shopCode,
            registerCountryCode,
            mobileNumber,
            guestEmail,
            "AndroidApp",
            "Mobile",
            token
        )

        return RxCallHelper.call(call)
    }
}
