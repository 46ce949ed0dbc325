package com.torlanix.data.model.jooii


/** Server payload. */
class W2iRequestBody
