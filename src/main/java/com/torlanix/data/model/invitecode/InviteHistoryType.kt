/*
 * Invite history states Gson maps from JSON, each also carrying the same text in typeName.
 */
package com.torlanix.data.model.invitecode

import com.google.gson.annotations.SerializedName

enum class InviteHistoryType(val typeName: String) {
    @SerializedName("Processing")
    Processing("Processing"),

    @SerializedName("End")
    End("End"),
}
