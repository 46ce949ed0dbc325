package com.torlanix.module.shoppingcart.ui

import androidx.fragment.app.Fragment

/** A cart page that shows its progress while a cart request for it runs. */
abstract class AbsShoppingCartDataFragment : Fragment() {
    /** Shows the page's progress. */
    fun interface LoadingView {
        fun showLoading()
    }

    abstract fun showProgress()

    @JvmField
    val loadingView = LoadingView { showProgress() }
}
