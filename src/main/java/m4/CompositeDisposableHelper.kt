package m4

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/** Collects a screen's Rx subscriptions so they can be cleared or disposed together. */
class CompositeDisposableHelper {
    private val disposables = CompositeDisposable()

    fun add(disposable: Disposable) {
        disposables.add(disposable)
    }

    fun clear() = disposables.clear()

    /** The screen paused: the work under way is dropped. */
    fun pause() = clear()

    fun dispose() = disposables.dispose()

    /** The container new subscriptions join, or null once disposed. */
    fun current(): CompositeDisposable? = disposables.takeUnless { it.isDisposed }
}
