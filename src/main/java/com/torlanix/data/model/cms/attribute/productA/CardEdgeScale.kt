package com.torlanix.data.model.cms.attribute.productA


/** Server payload. */
class CardEdgeScale
