package com.torlanix.data.model.salepage

import java.io.Serializable

/** Regular (subscription) order setting of a sale page. */
class SalePageRegularOrder : Serializable
