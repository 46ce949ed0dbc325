package cartservice

import m4.CompositeDisposableHelper

/** The cart screen's calls for [shopId], held in the screen's [disposables] so they end with it. */
class ShoppingCartService(val disposables: CompositeDisposableHelper, val shopId: Int)
