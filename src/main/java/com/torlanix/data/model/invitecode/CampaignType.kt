/*
 * Campaign kind read by Gson; the JSON string CyteRo is its only value.
 */
package com.torlanix.data.model.invitecode

import com.google.gson.annotations.SerializedName

enum class CampaignType {
    @SerializedName("CyteRo")
    CyteRo
}
