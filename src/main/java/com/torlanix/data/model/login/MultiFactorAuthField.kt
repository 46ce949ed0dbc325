package com.torlanix.data.model.login

import com.google.gson.annotations.SerializedName

/** A field sent for multi-factor authentication. */
data class MultiFactorAuthField(
    @SerializedName("Type")
    val type: String = "",
    @SerializedName("Var_value")
    var value: String = ""
)
