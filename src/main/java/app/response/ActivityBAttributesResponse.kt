/*
 * Title and spacing attributes mapped from JSON; both fields are mutable and null when absent.
 */
package app.response

import com.google.gson.annotations.SerializedName
import cmsinfo.SpaceInfo
import cmsinfo.TitleInfo

data class ActivityBAttributesResponse(
    @SerializedName("title")
    var title: TitleInfo? = null,
    @SerializedName("spaceInfo")
    var spaceInfo: SpaceInfo? = null
)
