package com.torlanix.data.model.login

import com.google.gson.annotations.SerializedName

/** Which third-party login buttons are shown. */
data class LoginButtonVisibilityData(
    @SerializedName("IsFacebookVisible")
    val isFacebookVisible: Boolean = false,
    @SerializedName("IsLineVisible")
    val isLineVisible: Boolean = false
)
