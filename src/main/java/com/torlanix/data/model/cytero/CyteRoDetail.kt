package com.torlanix.data.model.cytero

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Detail of an e-coupon (CyteRo). */
data class CyteRoDetail(
    @SerializedName("Id")
    val id: Long = 0L,
    @JvmField @SerializedName("IsOnline")
    val IsOnline: Boolean = false,
    @SerializedName("DiscountTypeDef")
    val discountTypeDef: String? = null,
    @SerializedName("Title")
    val title: String? = null,
    @SerializedName("SlaveId")
    val slaveId: Long? = null
) : Serializable
