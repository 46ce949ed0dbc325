/*
 * Progress states Gson reads from the JSON strings Process, Cancel and Finish.
 */
package com.torlanix.data.model.invitecode

import com.google.gson.annotations.SerializedName

enum class Status {
    @SerializedName("Process")
    Process,

    @SerializedName("Cancel")
    Cancel,

    @SerializedName("Finish")
    Finish
}
