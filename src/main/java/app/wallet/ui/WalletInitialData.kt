/*
 * Optional user status and theme, both null by default, grouped as one value.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.UserStatus
import com.garravio.sdk.wallet.WalletTheme

data class WalletInitialData(val userStatus: UserStatus? = null, val theme: WalletTheme? = null)
