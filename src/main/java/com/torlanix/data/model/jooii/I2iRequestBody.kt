package com.torlanix.data.model.jooii


/** Server payload. */
class I2iRequestBody
