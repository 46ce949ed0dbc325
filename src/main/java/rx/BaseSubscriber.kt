package rx

import io.reactivex.subscribers.DisposableSubscriber
import logging.ErrorLogger

/** A Flowable subscriber whose errors are logged and whose completion is ignored unless overridden. */
abstract class BaseSubscriber<T> : DisposableSubscriber<T>() {
    override fun onError(t: Throwable) {
        ErrorLogger.log(t)
    }

    override fun onComplete() {
    }
}
