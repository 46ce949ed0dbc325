package app.launch

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Runs an API Flowable on the IO scheduler and delivers it on the main thread. */
object RxCallHelper {
    @JvmStatic
    fun <T> applySchedulers(flowable: Flowable<T>): Flowable<T> =
        flowable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    @JvmStatic
    fun <T> schedule(flowable: Flowable<T>): Flowable<T> = applySchedulers(flowable)

    @JvmStatic
    fun <T> prepare(flowable: Flowable<T>): Flowable<T> = applySchedulers(flowable)

    @JvmStatic
    fun <T> execute(flowable: Flowable<T>): Flowable<T> = applySchedulers(flowable)

    @JvmStatic
    fun <T> call(flowable: Flowable<T>): Flowable<T> = applySchedulers(flowable)
}
