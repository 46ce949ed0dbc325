package com.torlanix.data.model.appmain

import com.google.gson.annotations.SerializedName

/** An announcement shown at launch. */
data class AnnouncementAction(
    @SerializedName("Var_code")
    var code: Int = 0,
    @SerializedName("Var_message")
    var message: String? = null,
    @SerializedName("Var_announcementId")
    var announcementId: Int? = null,
    @SerializedName("Var_frequency")
    var frequency: String? = null
)
