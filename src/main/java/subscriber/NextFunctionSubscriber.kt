package subscriber

import io.reactivex.functions.Consumer
import rx.BaseSubscriber

/** Hands each item to [next]; an error is logged, as [BaseSubscriber] does. */
class NextFunctionSubscriber<T>(private val next: Consumer<T>) : BaseSubscriber<T>() {
    override fun onNext(t: T) = next.accept(t)
}
