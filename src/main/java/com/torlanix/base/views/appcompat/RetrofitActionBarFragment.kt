package com.torlanix.base.views.appcompat

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/** An [ActionBarFragment] that owns the Rx subscriptions of its API calls and disposes them when destroyed. */
open class RetrofitActionBarFragment : ActionBarFragment() {
    protected val compositeDisposable = CompositeDisposable()

    fun addDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }
}
