package login

import androidx.lifecycle.MutableLiveData
import app.view.helper.ShoppingCartCountHelper

/**
 * Cart count request made from a login screen: once the count arrives it is handed to the
 * screen's view model, which then shows the auth view.
 */
class LoginCountCallback(val activity: Host, val count: Int) : ShoppingCartCountHelper.CountCallback {
    interface Host {
        val viewModel: CountViewModel
    }

    class CountViewModel : androidx.lifecycle.ViewModel() {
        var count: Int = 0
        val showAuthView = MutableLiveData<Boolean>()
    }
}
