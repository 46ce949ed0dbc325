/*
 * Wraps the display settings reply; data defaults to a settings object whose flags are all false.
 */
package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

/** Response of the VIP member display settings. */
data class VIPMemberDisplaySettings(
    @SerializedName("ReturnCode")
    val returnCode: String? = null,
    @SerializedName("Message")
    val message: String? = null,
    @SerializedName("Data")
    val data: VIPMemberDisplaySettingsData = VIPMemberDisplaySettingsData()
) {
    /**
     * Gives Java the getter name getDisplayData(), because a getter for Data would clash with
     * data's getData() on the JVM.
     */
    @get:JvmName("getDisplayData")
    val Data get() = data
}
