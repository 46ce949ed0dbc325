/*
 * Campaign outcome codes that Gson maps from the strings Success, OverQuota and None.
 */
package com.torlanix.data.model.invitecode

import com.google.gson.annotations.SerializedName

enum class CampaignStatus {
    @SerializedName("Success")
    Success,

    @SerializedName("OverQuota")
    OverQuota,

    @SerializedName("None")
    None,
}
