/*
 * Returns the login service's password regex setting as is, without ApiResponseHandler.
 */
package app.api2

suspend fun getPasswordRegexSetting(settingType: Int) =
    LoginApiHolder.loginApiService.getPasswordRegexSetting(settingType)
