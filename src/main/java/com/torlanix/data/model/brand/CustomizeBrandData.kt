package com.torlanix.data.model.brand


/** Server payload. */
class CustomizeBrandData
