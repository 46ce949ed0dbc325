/*
 * Extends ResultFlow with a repo, an access token and a user, plus five MutableLiveData holders
 * that observers read and the code posts to.
 */
package app.wallet.ui

import androidx.lifecycle.MutableLiveData
import com.garravio.sdk.wallet.ActionResult
import com.garravio.sdk.wallet.ResultFlow
import com.garravio.sdk.wallet.User

class WalletViewModel(val repo: WalletRepo, val accessToken: String, val user: User) : ResultFlow() {
    val uiState = MutableLiveData<WalletUiState>()
    @JvmField val isLoading = MutableLiveData<Boolean>()
    val result = MutableLiveData<WalletErrorResult<ActionResult>>()
    val cards = MutableLiveData<List<AddCardEntry>>()
    val errorMessage = MutableLiveData<String>()
}
