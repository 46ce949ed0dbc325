package com.torlanix.data.model.appmain

import com.google.gson.annotations.SerializedName

/** App version that forces logout. */
data class ForceLogoutVersion(
    @JvmField @SerializedName("Var_Message")
    var Message: String? = null,
    @JvmField @SerializedName("Var_Version")
    var Version: String? = null
)
