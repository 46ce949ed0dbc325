/* Stand-in for the LINE SDK's LineLoginResult (com.linecorp.linesdk.auth), which no registry serves. */
package com.linecorp.linesdk.auth

import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.LineCredential

class LineLoginResult(val responseCode: LineApiResponseCode, val lineCredential: LineCredential? = null) {
    companion object {
        @JvmStatic
        fun canceled() = LineLoginResult(LineApiResponseCode.CANCEL)
    }
}
