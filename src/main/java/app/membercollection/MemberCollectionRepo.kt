/*
 * Fetches the member's collection ids from the web API for the configured shop id and member code,
 * in two suspend variants. Both return a list that starts with "-1" followed by the fetched ids,
 * and both return just "-1" when RegisterStatusAction.isAvailable() is false. The first swallows
 * every failure; the second hands failures to an error-code handler.
 */
package app.membercollection

import android.util.Log
import app.api2.WebApiClient
import app.launch.MemberPrefs
import app.util.CrashLogger
import app.view.helper.RegisterStatusAction
import com.torlanix.base.config.AppConfig2
import com.torlanix.base.retrofit.DisplayCodeException
import y4.ApiCallHelper
import errors.MemberZoneErrorCode as BrivaNorErrorCode
import tasks.ErrorCodes

class MemberCollectionRepo {
    suspend fun fetchMemberCollectionIds(): List<String> {
        // On any failure or null data, ids stays empty, so the result is just "-1".
        var ids = emptyList<String>()
        if (RegisterStatusAction.isAvailable()) {
            try {
                val shopId = AppConfig2.shopId
                val memberCode = MemberPrefs().memberCode
                val response = WebApiClient.getMemberCollectionIds(shopId, memberCode)
                response.data?.let { ids = it }
            } catch (e: Throwable) {
                // Any failure falls back to the list without collection ids
            }
        }
        val result = mutableListOf<String>()
        result.add("-1")
        result.addAll(ids)
        return result
    }

    suspend fun fetchMemberCollectionIdsWithErrorCode(
        callerErrorContext: ErrorCodes.MemberZoneErrorCode
    ): List<String> {
        // Builds an error code from the CDN info, "007", "99" and the caller's context, logs it to
        // the crash logger and to logcat, and returns a DisplayCodeException for
        // callWithErrorCode.
        val onError = { e: Throwable ->
            val errorInfo = BrivaNorErrorCode.ApiErrorInfo.CDN
            val context = callerErrorContext
            val errorCode = BrivaNorErrorCode.getErrorCode(errorInfo, "007", "99", context)
            CrashLogger.getInstance().logError(errorCode, e)
            Log.e("ErrorCodeError", "ErrorCode $errorCode", e)
            DisplayCodeException(errorCode)
        }
        return if (RegisterStatusAction.isAvailable()) {
            ApiCallHelper.callWithErrorCode(onError) {
                val shopId = AppConfig2.shopId
                val memberCode = MemberPrefs().memberCode
                // Null data throws a NullPointerException here because of !!, unlike the first
                // method, which treats null data as no ids.
                val result = WebApiClient.getMemberCollectionIds(shopId, memberCode).data!!
                val list = mutableListOf<String>()
                list.add("-1")
                list.addAll(result)
                list
            }
        } else {
            listOf("-1")
        }
    }
}
