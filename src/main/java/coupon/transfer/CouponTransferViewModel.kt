/*
 * Holds the transfer page's state as LiveData: the ticket, the country list, a loading flag and
 * phone input events. submit checks that a country is selected and the input is non-empty, then
 * calls the repository and maps the return code to a PhoneInputState event. TransferStateHandler
 * turns that event into errors or a confirmation dialog.
 */
package coupon.transfer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torlanix.data.model.login.CheckPhoneNumberResponse
import livedata.SingleLiveEvent
import kotlinx.coroutines.launch
import logging.ErrorLogger
import sc.CountryItem
import sc.PhoneInputState
import model.CouponTicket
import java.util.Locale

class CouponTransferViewModel(
    val repo: CouponTransferRepo
) : ViewModel() {

    val ticketMutable = MutableLiveData<CouponTicket>()
    val ticket: LiveData<CouponTicket> = ticketMutable

    val countryListMutable = MutableLiveData<List<CountryItem>>(emptyList())
    val countryList: LiveData<List<CountryItem>> = countryListMutable

    val loadingMutable = MutableLiveData(false)
    val loading: LiveData<Boolean> = loadingMutable

    val eventMutable = SingleLiveEvent<PhoneInputState>()
    val event: SingleLiveEvent<PhoneInputState> = eventMutable

    var lastPhoneId: Long? = null
    var lastCountryId: Long? = null

    /** The coupon being transferred and its shop, from the page's arguments. */
    var couponId = 0L
    var shopId = 0L

    fun submit(phoneNumber: String) {
        // Uses the first item flagged selected. CountrySelectHandler keeps at most one item
        // flagged.
        val selected = countryList.value?.firstOrNull { it.selected }
        if (selected == null || phoneNumber.isEmpty()) {
            eventMutable.value = PhoneInputState.EmptyInputState
            return
        }
        loadingMutable.value = true
        viewModelScope.launch {
            try {
                val response: CheckPhoneNumberResponse = repo.checkPhoneNumber(
                    aliasCode = selected.aliasCode.uppercase(Locale.ROOT),
                    phoneNumber = phoneNumber
                )
                when {
                    // This code leads to the confirmation dialog. The country code is passed only
                    // when more than one country is listed: a list of 3 gives
                    // selected.countryCode, and a list of 1 gives an empty string.
                    response.returnCode == "API3701" -> {
                        eventMutable.value = PhoneInputState.ConfirmPhoneState(
                            countryCode = if (countryList.value?.size ?: 0 > 1) {
                                selected.countryCode
                            } else {
                                ""
                            }, phoneNumber = phoneNumber
                        )
                    }
                    response.returnCode == "API3702" -> {
                        eventMutable.value = PhoneInputState.FormatErrorState
                    }
                    // Any other code that has a message becomes an API error dialog. A response
                    // that matches no branch emits no event.
                    response.message != null -> {
                        eventMutable.value = PhoneInputState.ApiErrorState(
                            response.message.orEmpty()
                        )
                    }
                }
            } catch (ex: Throwable) {
                // Failures are only logged and no event is emitted, so the view shows no error.
                ErrorLogger.log(ex)
            } finally {
                // Runs after both success and failure, so the loading indicator always clears.
                loadingMutable.value = false
            }
        }
    }
}
