package com.torlanix.data.model.gson

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** Server date; Gson adapters in WebUrlBuilder read and write it as epoch milliseconds. */
@Parcelize
data class TorlanixDate(
    @SerializedName("TimeLong")
    val timeLong: Long = 0L
) : Parcelable {
    val time: Long get() = timeLong
}
