/* Stand-in for the LINE SDK's LineLoginResult (com.linecorp.linesdk.auth), which no registry serves. */
package com.linecorp.linesdk.auth

import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.LineCredential
import com.linecorp.linesdk.LineIdToken
import com.linecorp.linesdk.LineProfile

class LineLoginResult(
    val responseCode: LineApiResponseCode,
    val lineCredential: LineCredential? = null,
    val lineProfile: LineProfile? = null,
    val lineIdToken: LineIdToken? = null,
) {
    companion object {
        @JvmStatic
        fun canceled() = LineLoginResult(LineApiResponseCode.CANCEL)
    }
}
