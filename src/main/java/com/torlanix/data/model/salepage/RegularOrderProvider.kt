package com.torlanix.data.model.salepage


/** Server payload. */
class RegularOrderProvider
