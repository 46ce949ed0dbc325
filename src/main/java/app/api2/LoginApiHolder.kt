package app.api2

import com.torlanix.retrofit.apiservice.LoginApiService

/**
 * Holds the login service for top-level calls; must be assigned before first use.
 */
object LoginApiHolder {
    /**
     * Reading this before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var loginApiService: LoginApiService

    /** The service, for callers that ask for it by a call. */
    fun loginApiService(): LoginApiService = loginApiService
}
