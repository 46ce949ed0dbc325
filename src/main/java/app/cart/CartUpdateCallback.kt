package app.cart

/** A [CartUpdateListener] that a cart screen adds to hear of each cart it loads. */
fun interface CartUpdateCallback : CartUpdateListener
