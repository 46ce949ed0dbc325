package com.torlanix.data.model.promotion.v3


/** Server payload. */
class SalePage
