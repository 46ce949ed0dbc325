/*
 * Maps any Retrofit response to a success result. A parsed error message, if there is one, becomes
 * the result's message rather than a failure.
 */
package com.garravio.sdk.wallet

import app.wallet.ui.SuccessResult
import retrofit2.Response

object ResponseResultMapper : (Response<*>) -> ApiResult<SuccessResult> {
    override fun invoke(response: Response<*>): ApiResult<SuccessResult> {
        val errorMessage = ResponseErrorParser.parseError(response)
        val result = SuccessResult()
        if (errorMessage != null) {
            result.message = errorMessage
        }
        return ApiResult.Success(result)
    }
}
