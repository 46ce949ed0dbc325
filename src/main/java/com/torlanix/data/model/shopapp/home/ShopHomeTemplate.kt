package com.torlanix.data.model.shopapp.home


/** Server payload. */
class ShopHomeTemplate
