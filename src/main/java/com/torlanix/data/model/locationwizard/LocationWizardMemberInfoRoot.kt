package com.torlanix.data.model.locationwizard

import com.google.gson.annotations.SerializedName

/** API response envelope. */
data class LocationWizardMemberInfoRoot(
    @SerializedName("ReturnCode")
    val returnCode: String? = null,
    @SerializedName("Message")
    val message: String? = null
)
