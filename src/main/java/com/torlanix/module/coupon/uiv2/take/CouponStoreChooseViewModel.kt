/*
 * Loads the stores where a coupon can be taken, shows the ones matching a filter, and takes the
 * coupon at the selected store. load fetches the list, marks the preselected store and applies the
 * keyword filter to fill shownStores. submit sends the take request for the selected store. Both
 * run through call, which sets loading for the length of the request. It also turns any thrown
 * error into an ErrorState. The results reach the UI as Compose states: dialogState, which is also
 * exposed read-only as uiState, plus shownStores, hasSelection and loading.
 */
package com.torlanix.module.coupon.uiv2.take

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkout.lazy.CouponStoreInfo
import com.google.gson.annotations.SerializedName
import com.torlanix.base.config.AppConfig2
import com.torlanix.retrofit.TorlaNixApiClient
import com.torlanix.retrofit.apiservice.ApiEnvelope
import kotlinx.coroutines.launch
import logging.ErrorLogger
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** What the store picker shows on top of the list: nothing, or one of its dialogs. */
sealed class CouponStoreChooseState {
    /**
     * No dialog is shown.
     */
    object IdleState : CouponStoreChooseState()
    /**
     * A failed load or a thrown error, with the server's or the exception's message.
     */
    data class ErrorState(val message: String) : CouponStoreChooseState()
    data class MessageState(val message: String) : CouponStoreChooseState()
    /**
     * Carries the coupon and store ids so the UI can act on the store where the coupon was taken.
     */
    data class SuccessDialogState(val message: String, val couponId: Long, val storeId: Long) : CouponStoreChooseState()
    /**
     * Not set anywhere in this class.
     */
    data class DoubleCheckState(val name: String) : CouponStoreChooseState()
}

/**
 * Body of the take request; Gson writes it using the field names given in the annotations.
 */
data class TakeCouponAtStoreRequest(
    @SerializedName("ShopId") val shopId: Int,
    @SerializedName("CouponId") val couponId: Long,
    @SerializedName("StoreId") val storeId: Long,
)

interface CouponStoreService {
    @GET("webapi/GetCouponStoreList")
    suspend fun getCouponStoreList(@Query("shopId") shopId: Int, @Query("couponId") couponId: Long): ApiEnvelope<List<CouponStoreInfo>>

    @POST("webapi/TakeCouponAtStore")
    suspend fun takeCouponAtStore(@Body body: TakeCouponAtStoreRequest): ApiEnvelope<Any>
}

/**
 * Stores where coupon [couponId] can be taken, filtered by [keyword]; the member picks one ([storeId]
 * preselects it) and takes the coupon there. API0001 is success; other codes show the server's message.
 */
class CouponStoreChooseViewModel(val couponId: Long, private val storeId: Long?) : ViewModel() {
    /**
     * The filter that load applies once stores arrive.
     */
    var keyword = ""
    /**
     * The full list with its selection flags; shownStores holds only the part that matches the
     * filter.
     */
    var stores: List<CouponStoreInfo> = emptyList()
    val shownStores = mutableStateOf<List<CouponStoreInfo>>(emptyList())
    val hasSelection = mutableStateOf(false)
    val loading = mutableStateOf(false)
    val dialogState: MutableState<CouponStoreChooseState> = mutableStateOf(CouponStoreChooseState.IdleState)
    /**
     * A read-only view of the same state as dialogState.
     */
    val uiState: State<CouponStoreChooseState> = dialogState

    /**
     * A new service is looked up on each access.
     */
    private val service get() = TorlaNixApiClient.service(CouponStoreService::class.java, AppConfig2.KEY_API_HOST)

    fun load() = call {
        val body = service.getCouponStoreList(AppConfig2.getShopId(), couponId)
        if (body.returnCode != "API0001") {
            dialogState.value = CouponStoreChooseState.ErrorState(body.message.orEmpty())
        } else {
            // A store is marked only if its id equals storeId, so a null storeId leaves none
            // selected.
            stores = body.data.orEmpty().map { it.copy(isSelected = it.id == storeId) }
            hasSelection.value = stores.any { it.isSelected }
            updateFilter(keyword)
        }
    }

    fun updateFilter(filterText: String) {
        // Blank text shows every store. Otherwise a store matches if the text appears in its name
        // or address, ignoring case; for example, "east" matches "East Gate". A null address is
        // treated as empty.
        shownStores.value = if (filterText.isBlank()) stores else stores.filter {
            it.name.contains(filterText, true) || it.address.orEmpty().contains(filterText, true)
        }
    }

    fun submit() {
        // With no store selected, submit returns without making any request.
        val store = stores.firstOrNull { it.isSelected } ?: return
        call {
            val body = service.takeCouponAtStore(TakeCouponAtStoreRequest(AppConfig2.getShopId(), couponId, store.id))
            // Only API0001 counts as a successful take. Any other code shows the server's message
            // in a plain message dialog.
            dialogState.value = if (body.returnCode == "API0001") {
                CouponStoreChooseState.SuccessDialogState(body.message.orEmpty(), couponId, store.id)
            } else {
                CouponStoreChooseState.MessageState(body.message.orEmpty())
            }
        }
    }

    private fun call(block: suspend () -> Unit) {
        // Set before the coroutine starts, so the loading state shows at once.
        loading.value = true
        viewModelScope.launch {
            try {
                block()
            } catch (ex: Throwable) {
                ErrorLogger.log(ex)
                // Any thrown error, such as a network failure, becomes an ErrorState; its message
                // is empty if the exception has none.
                dialogState.value = CouponStoreChooseState.ErrorState(ex.message.orEmpty())
            } finally {
                // Runs on success and on error alike, so loading never stays on.
                loading.value = false
            }
        }
    }
}
