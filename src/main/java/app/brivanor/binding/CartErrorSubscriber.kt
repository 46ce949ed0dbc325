/*
 * Reports shopping cart API errors and fetches the open-card present validation, depending on
 * which object `target` is. As an `ErrorCallback`, `target` must be a `ShoppingCartActivity`; as a
 * `FlowableOnSubscribe`, it must be a `MemberBindingRepo`. Each method casts `target` first, so
 * calling a method whose cast does not match throws `ClassCastException`. `ResultMapper` builds
 * this class with a `MemberBindingRepo`, so only `subscribe` is used on that path.
 */
package app.brivanor.binding

import com.torlanix.base.agatha.AgathaLogger
import com.torlanix.data.model.brivanor.presentvalidation.MemberPresentValidation
import com.torlanix.data.model.brivanor.presentvalidation.RequestPresentType
import com.torlanix.module.shoppingcart.ui.ShoppingCartActivity

import app.api2.WebApiClient
import app.resources.ErrorMessageProvider
import app.util.ApiErrorEventMapper
import app.util.ToastHelperStatic

import app.error.ApiError
import callback.ErrorCallback
import logging.ErrorLogger

import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.HttpException

/**
 * Shows and logs shopping cart API errors, and emits the open-card present validation for a [MemberBindingRepo].
 */
class CartErrorSubscriber(private val target: Any) : FlowableOnSubscribe<MemberPresentValidation>, ErrorCallback {

    override fun onError(code: ApiError.ApiErrorInfo?, message: String?, throwable: Throwable?) {
        val activity = target as ShoppingCartActivity
        val errorMessage = ErrorMessageProvider.getMessage(code, message)
        ToastHelperStatic.show(activity, errorMessage)
        // The toast has already been shown by this point, so a failure while mapping the event or
        // getting the logger only drops the remote log entry.
        try {
            if (throwable is HttpException) {
                val event = ApiErrorEventMapper.map(throwable, errorMessage)
                val logger = AgathaLogger.getInstance(activity)
                logger.logApiError(event.responseStatus, event.url, event.method, event.responseBody, event.errorCode)
            }
        } catch (e: Exception) {
            // Logging failures are ignored.
        }
    }

    override fun subscribe(emitter: FlowableEmitter<MemberPresentValidation>) {
        val repo = target as MemberBindingRepo
        // A fresh IO scope is made for each subscription and is not tied to any lifecycle, so the
        // request keeps running even after the subscriber is gone.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val validation = WebApiClient.getMemberPresentValidation(
                    repo.config.getShopId(),
                    RequestPresentType.OpenCard.value,
                )
                // The emission is switched to the main thread, so downstream stages receive the
                // validation there.
                withContext(Dispatchers.Main) {
                    emitter.onNext(validation)
                }
            } catch (e: Throwable) {
                // Catching `Throwable` also catches coroutine cancellation, and that too reaches
                // the emitter as an error.
                ErrorLogger.log(e)
                emitter.onError(e)
            }
        }
    }
}
