package app.wallet.ui

import androidx.lifecycle.MutableLiveData

/** Publishes a status bar colour and style for the wallet activity to apply. */
object StateUtils {
    fun postStateChange(color: Int, isLight: Boolean, target: MutableLiveData<WalletStatusBarTheme?>) {
        target.postValue(WalletStatusBarTheme(color, isLight))
    }
}
