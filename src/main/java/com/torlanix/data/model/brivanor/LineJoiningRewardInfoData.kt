package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

/** Server payload. */
data class LineJoiningRewardInfoData(
    @SerializedName("LineReward")
    val lineReward: String? = null
)
