package com.google.android.exoplayer2.source

import app.launch.RxCallHelper
import io.reactivex.Flowable

/**
 * Puts an API request on the app's schedulers (work on IO, results on the main thread); [name]
 * names the expression the request came from.
 */
object w_2 {
    @JvmStatic
    fun <T : Any> a(flowable: Flowable<T>, name: String): Flowable<T> = RxCallHelper.applySchedulers(flowable)
}
