package com.torlanix.data.model.activity

import com.google.gson.annotations.SerializedName

/** An activity of the shop: its id and name. */
class ActivityListData(
    @SerializedName("ActivityId")
    val activityId: Int = 0,
    @SerializedName("ActivityName")
    val activityName: String? = null,
)
