/*
 * Holds the cart item count in shared LiveData, refreshed either by an Rx API subscription or by a
 * suspend fetch on the IO dispatcher.
 */
package app.view.helper

import androidx.lifecycle.MutableLiveData
import app.api2.ShoppingCartItemCountFetcher
import com.google.android.exoplayer2.source.w_2
import com.torlanix.base.api.TorlaNixApiClientV2
import com.torlanix.base.config.AppConfig2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import login.LoginCountCallback
import rx.BaseSubscriber

object ShoppingCartCountHelper {

	interface CountCallback

	val itemCount = MutableLiveData<Int>()

	fun refreshItemCount(callback: CountCallback?) {
		val shopId = AppConfig2.shopId

		w_2.a(TorlaNixApiClientV2.getApiService().getShoppingCartItemCount(shopId.toString()), "compose(...)")
			.subscribeWith(object : BaseSubscriber<String>() {
				override fun onNext(s: String) {
					// Non-numeric responses are ignored, leaving the count unchanged.
					s.toIntOrNull()?.let {
						itemCount.postValue(it)
					}
					if (callback != null) {
						// Any callback passed in must be a LoginCountCallback, or the cast throws
						// ClassCastException.
						val loginCallback = callback as LoginCountCallback
						loginCallback.activity.viewModel.run {
							count = loginCallback.count
							showAuthView.value = true
						}
					}
				}
			})
	}

	suspend fun getAndUpdateShoppingCartItemCount(shopId: Int): Int {
		val itemCount = withContext(Dispatchers.IO){
			ShoppingCartItemCountFetcher(shopId)
		}
		// A blank result posts nothing and returns 0; a non-numeric one, such as "abc", posts 0
		// and returns 0.
		if(itemCount.isNotBlank()){
			(itemCount.toIntOrNull() ?: 0).let {
				ShoppingCartCountHelper.itemCount.postValue(it)
			}
		}
		return itemCount.toIntOrNull() ?: 0
	}

}
