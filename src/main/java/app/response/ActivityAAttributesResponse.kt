/*
 * Holds one activity's attributes as read from JSON by Gson, each field keyed by its
 * @SerializedName. Every field is nullable and defaults to null, so a missing key leaves null.
 */
package app.response

import com.google.gson.annotations.SerializedName
import cmsinfo.SpaceInfo
import cmsinfo.TitleInfo

data class ActivityAAttributesResponse(
    @SerializedName("isFirstView")
    val isFirstView: Boolean? = null,
    @SerializedName("title")
    val title: TitleInfo? = null,
    @SerializedName("scheduleInfo")
    val scheduleInfo: ScheduleInfoResponse? = null,
    @SerializedName("fontStyle")
    val fontStyle: FontStyleResponse? = null,
    @SerializedName("spaceInfo")
    val spaceInfo: SpaceInfo? = null
)
