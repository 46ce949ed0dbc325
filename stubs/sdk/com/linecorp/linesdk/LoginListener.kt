/* Stand-in for the LINE SDK's LoginListener (com.linecorp.linesdk), which no registry serves. */
package com.linecorp.linesdk

import com.linecorp.linesdk.auth.LineLoginResult

interface LoginListener {
    fun onLoginSuccess(result: LineLoginResult)

    fun onLoginFailure(result: LineLoginResult)
}
