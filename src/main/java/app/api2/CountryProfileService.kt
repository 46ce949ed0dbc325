package app.api2

import com.torlanix.data.model.login.GetCountryProfileListResponse

/** The shop's country profiles (phone country codes), from GetCountryProfileList. */
object CountryProfileService {
    suspend fun getCountryProfileList(shopId: Int): GetCountryProfileListResponse =
        ComposeNodeEmitter.getCountryProfileList(shopId) ?: GetCountryProfileListResponse()
}
