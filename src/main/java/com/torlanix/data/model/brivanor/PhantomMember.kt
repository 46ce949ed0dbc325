package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

/** Whether the member is a phantom member. */
data class PhantomMember(
    @JvmField @SerializedName("Data")
    val Data: Boolean = false
)
