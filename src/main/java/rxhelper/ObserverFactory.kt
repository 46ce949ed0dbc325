package rxhelper

import io.reactivex.subscribers.DisposableSubscriber

/** Subscribers for API requests: each value goes to a handler; an error ends the request quietly (logged). */
object ObserverFactory {
    @JvmStatic
    fun <T : Any> create(onNext: (T) -> Unit): DisposableSubscriber<T> = object : DisposableSubscriber<T>() {
        override fun onNext(t: T) = onNext(t)

        override fun onError(e: Throwable) {
            android.util.Log.w("ObserverFactory", "request failed", e)
        }

        override fun onComplete() {}
    }
}
