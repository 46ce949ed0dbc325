/*
 * Start and end times of a schedule, kept as unparsed strings from JSON.
 */
package app.response

import com.google.gson.annotations.SerializedName

data class ScheduleInfoResponse(
    @SerializedName("startTime")
    val startTime: String? = null,
    @SerializedName("endTime")
    val endTime: String? = null
)
