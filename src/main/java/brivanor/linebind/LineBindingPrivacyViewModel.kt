package brivanor.linebind

import androidx.lifecycle.ViewModel
import livedata.SingleLiveEvent

class LineBindingPrivacyViewModel(private val repo: LineBindingPrivacyRepo): ViewModel() {
    /**
     * A Lazy holder rather than a delegate, so callers read .value to get the event.
     */
    val loadingState: Lazy<SingleLiveEvent<Boolean>> = lazy {
        SingleLiveEvent<Boolean>()
    }

    /**
     * Created on first access through the lazy delegate.
     */
    val dismissState: SingleLiveEvent<Boolean> by lazy {
        SingleLiveEvent<Boolean>()
    }
}
