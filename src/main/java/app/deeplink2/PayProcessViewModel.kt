package app.deeplink2

import androidx.lifecycle.ViewModel

/** The pay page's in-app payment state: the data the page handed over for the current payment. */
class PayProcessViewModel(val requestCode: Int) : ViewModel() {
    val state = State()

    class State {
        var payProcessData: String = ""
    }
}
