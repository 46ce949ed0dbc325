package subscriber

import io.reactivex.functions.Consumer
import rx.BaseSubscriber

/** A Flowable subscriber that hands each item to [onNextAction]; its errors are logged. */
class NextFunctionSubscriber<T>(private val onNextAction: Consumer<T>) : BaseSubscriber<T>() {
    override fun onNext(t: T) {
        onNextAction.accept(t)
    }
}
