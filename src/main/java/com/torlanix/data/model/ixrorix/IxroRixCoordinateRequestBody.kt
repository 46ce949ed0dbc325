package com.torlanix.data.model.ixrorix

import com.google.gson.annotations.SerializedName

/** Request body for IxroRix coordinates. */
data class IxroRixCoordinateRequestBody(
    @SerializedName("Query")
    val query: Query = Query()
)
