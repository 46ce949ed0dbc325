package com.torlanix.data.model.jooii


/** Server payload. */
class P2iRequestBody
