package com.torlanix.data.model.shoppingcart.v3


/** Server payload. */
class ShoppingCartPreviewData
