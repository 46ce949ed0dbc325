/*
 * Holds a context together with its own CompositeDisposableHelper, created fresh for each
 * instance.
 */
package app.promotion.basket

import android.content.Context
import m4.CompositeDisposableHelper

class PromotionBasketContext constructor(context: Context) {

    val context: Context = context

    val disposableHelper: CompositeDisposableHelper = CompositeDisposableHelper()
}
