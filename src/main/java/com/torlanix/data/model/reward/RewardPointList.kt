package com.torlanix.data.model.reward

import com.google.gson.annotations.SerializedName

/** A reward point activity. */
data class RewardPointList(
    @SerializedName("Id")
    val id: Int = 0,
    @SerializedName("Name")
    val name: String? = null
)
