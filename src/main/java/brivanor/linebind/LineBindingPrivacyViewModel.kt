/*
 * Holds the repo plus two lazily created single events: loadingState is exposed as the Lazy
 * itself, dismissState as its value.
 */
package brivanor.linebind

import androidx.lifecycle.ViewModel
import livedata.SingleLiveEvent

class LineBindingPrivacyViewModel(val repo: LineBindingPrivacyRepo): ViewModel() {
    val loadingState: Lazy<SingleLiveEvent<String>> = lazy {
        SingleLiveEvent<String>()
    }

    val dismissState: SingleLiveEvent<Boolean> by lazy {
        SingleLiveEvent<Boolean>()
    }
}
