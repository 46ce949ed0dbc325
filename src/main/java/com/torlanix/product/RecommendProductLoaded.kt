package com.torlanix.product

/** Signals that a recommendation's products were added to the page's cards. */
object RecommendProductLoaded
