package appinfo

import com.google.gson.annotations.SerializedName

/** The shop app's published version, and whether the second notification-permission dialog is on. */
data class AppInfo(
    @SerializedName("AppVersion")
    val appVersion: String = "",
    @SerializedName("IsEnablePostNotificationDialogV2")
    val isEnablePostNotificationDialogV2: Boolean = false
)
