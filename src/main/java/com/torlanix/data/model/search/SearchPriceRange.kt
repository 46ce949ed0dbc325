package com.torlanix.data.model.search


/** Server payload. */
class SearchPriceRange
