/*
 * Turns a Retrofit Response into an ApiResult. A present body becomes Success, and any parsed user
 * message overwrites the body's message. A null body, which Retrofit returns for non-2xx
 * responses, becomes Error carrying the HTTP code and a fixed NullBody ErrorBody.
 */
package com.garravio.sdk.wallet

import app.wallet.ui.PasscodeSuccessAction
import app.wallet.ui.ResultBase
import app.wallet.ui.WalletErrorResult
import retrofit2.Response

class BaseResultMapper : (Response<ResultBase>) -> ApiResult<ResultBase> {
    companion object {
        val instance = BaseResultMapper()
    }

    override fun invoke(response: Response<ResultBase>): ApiResult<ResultBase> {
        val userMessage = ResponseErrorParser.parseMessage(response)
        return response.body()?.let {
            if (userMessage != null) {
                it.message = userMessage
            }
            ApiResult.Success(it)
        }
            ?: ApiResult.Error(
                WalletErrorResult(ErrorInfo(response.code(), ErrorBody("NullBody", "Body is null", PasscodeSuccessAction.INSTANCE)), null)
            )
    }
}
