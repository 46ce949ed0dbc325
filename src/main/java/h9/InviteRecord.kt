package h9

import com.google.gson.annotations.SerializedName
import com.torlanix.data.model.invitecode.Status

/** One friend invited with the member's code: who, when, and how far the invite got. */
data class InviteRecord(
    @SerializedName("Name") val name: String? = null,
    @SerializedName("Date") val date: String? = null,
    @SerializedName("Status") val status: Status? = null,
)
