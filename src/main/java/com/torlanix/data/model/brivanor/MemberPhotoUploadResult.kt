package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

/** Result of the member photo upload check, with the latest avatar. */
data class MemberPhotoUploadResult(
    @SerializedName("ReturnCode")
    val returnCode: String? = null,
    @SerializedName("Message")
    val message: String? = null,
    @SerializedName("Data")
    val data: Data? = null
) {
    /** Payload. */
    data class Data(@SerializedName("AvatarUrl") val avatarUrl: String? = null)
}
