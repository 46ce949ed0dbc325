/*
 * Loads country profiles for the configured shop and checks a phone number through the login API,
 * returning the handled response.
 */
package coupon.transfer

import android.content.Context
import com.torlanix.base.config.AppConfig2
import com.torlanix.data.model.login.CheckPhoneNumberResponse
import com.torlanix.data.model.login.CountryProfile
import app.api2.ApiResponseHandler
import app.api2.CountryProfileService
import app.api2.LoginApiHolder

class CouponTransferRepo(val context: Context) {

    suspend fun getCountryProfileList(): List<CountryProfile> {
        return CountryProfileService.getCountryProfileList(AppConfig2.getShopId()).data
    }

    suspend fun checkPhoneNumber(
        aliasCode: String,
        phoneNumber: String
    ): CheckPhoneNumberResponse {
        // The arguments are passed as phone number first, then alias code, which is the reverse of
        // this method's parameter order.
        return ApiResponseHandler.handle(
            LoginApiHolder.loginApiService.checkPhoneNumber(phoneNumber, aliasCode)
        )
    }
}
