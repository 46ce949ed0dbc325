package com.torlanix.data.model.promotion


/** Server payload. */
class FreeGiftSalePage
