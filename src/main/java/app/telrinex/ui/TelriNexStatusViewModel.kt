package app.telrinex.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.launch.LaunchEvent
import app.prefs.TelriNexPreferences
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent

/**
 * The order status panel's state: the member's orders in progress, polled from the shop while the
 * panel's screen is resumed, and the requests that show, collapse or dismiss the panel.
 */
class TelriNexStatusViewModel(val presenter: CheckoutPresenter) : ViewModel() {
    val title = MutableLiveData<String>()
    val subtitle = MutableLiveData<CharSequence>()
    val status = MutableLiveData<String>()
    val message = MutableLiveData<String>()
    val progressList = MutableLiveData<List<ProgressWrapper>>()
    val actionButton = MutableLiveData<ActionButtonState.Item>()

    /** Holds the panel's requests; its value is the last one. */
    val resultEvent = MutableLiveData(SingleLiveEvent<EasyWalletPayRequest>())

    /** Fired by the host when its screen comes to the front again. */
    val launchEvent = SingleLiveEvent<LaunchEvent>()

    /** The next poll, while the shop asks for polling. */
    var pollingJob: Job? = null

    /** The order group the panel was last asked to show. */
    private var shownGroupCode: String? = null

    /**
     * Loads the status and asks the panel to show it: dismissed with no order in progress (or an
     * error); a new order group expands it, the group already shown keeps the mode it was last
     * set to. A poll that follows a finished action or a resume shows the panel without sliding it in.
     */
    suspend fun pollTelriNexStatus(isFromActionDone: Boolean, isFromResume: Boolean) {
        val wrapper = load()
        val saved = SheetAction.entries.find { it.value == TelriNexPreferences.getInstance(presenter.context).displayState }
        val action = when {
            wrapper == null || wrapper.activeOrdersCount == 0 -> SheetAction.Dismiss
            wrapper.tradesOderGroupCode == shownGroupCode -> saved ?: SheetAction.Expand
            else -> SheetAction.Expand
        }
        shownGroupCode = wrapper?.tradesOderGroupCode?.takeIf { action != SheetAction.Dismiss }
        resultEvent.value?.value = EasyWalletPayRequest(action, action != SheetAction.Dismiss && !isFromActionDone && !isFromResume)
        pollingJob?.cancel()
        pollingJob = if (wrapper != null && wrapper.isPollingEnable) {
            viewModelScope.launch {
                delay(wrapper.pollingInterval * 1000)
                pollTelriNexStatus(isFromActionDone = false, isFromResume = false)
            }
        } else null
    }

    /** Loads the status again and shows it, leaving the panel's mode as it is. */
    fun refresh() {
        viewModelScope.launch { load() }
    }

    /** The shop's status, published to the panel's views; null when it can't be had. */
    private suspend fun load(): TelriNexStatusWrapper? {
        val wrapper = try {
            presenter.getTelriNexStatus()
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            null
        } ?: return null
        title.value = wrapper.status
        subtitle.value = wrapper.bookingPeriod
        status.value = wrapper.address
        message.value = wrapper.message
        progressList.value = wrapper.progressList
        actionButton.value = ActionButtonState.Item(wrapper.progressExternalLink, wrapper.progressExternalLinkMessage)
        return wrapper
    }
}
