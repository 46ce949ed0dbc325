package com.torlanix.module.login.checksum

import app.api2.ApiResponseHandler
import app.api2.LoginApiHolder
import app.login2.FirstFunctionWrapper
import app.login2.LoginMainRepository
import app.login2.RegisterStatusRequest
import app.recaptcha.RecaptchaRepository
import com.torlanix.data.model.login.LoginReturnCode
import com.torlanix.data.model.login.LoginReturnResult
import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

/** The verification code page's calls for a cell phone ([route]) that registers with the shop. */
class LoginChecksumRepository(
    val route: ChecksumRouteData,
    val mainRepository: LoginMainRepository,
    private val recaptcha: RecaptchaRepository,
) {
    /** Asks the register status of the cell phone, under a reCAPTCHA token: one not a member yet is texted a code. */
    fun sendCode(): Flowable<LoginReturnResult> {
        @Suppress("UNCHECKED_CAST")
        val request = FirstFunctionWrapper(RegisterStatusRequest(mainRepository, route.countryCode, route.cellPhone, ""))
            as Function<String, Publisher<LoginReturnResult>>
        return recaptcha.tokenFlow().flatMap(request)
    }

    suspend fun checkCode(code: String): LoginReturnCode = ApiResponseHandler.handle(
        LoginApiHolder.loginApiService.checkTorlaNixMemberVerifyCode(route.countryCode, route.cellPhone, code)
    )
}
