/*
 * Pairs an optional grant with the entered passcode as one immutable value.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.GrantInfo

data class EnterSuccessData(val grant: GrantInfo?, val passcode: String)
