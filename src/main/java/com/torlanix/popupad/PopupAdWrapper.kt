package com.torlanix.popupad

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The popup ad taken from the CMS header; [displayFrequencyPerDay] caps how often it shows a day. */
@Parcelize
data class PopupAdWrapper(
    val itemKey: String = "",
    val title: String = "",
    val imageUrl: String = "",
    val linkUrl: String = "",
    val adsCloseType: String = "",
    val countdownSeconds: Int = 0,
    val imageWidth: Int = 0,
    val imageHeight: Int = 0,
    val updateTimestamp: String = "",
    val displayFrequencyPerDay: Int = 1,
) : Parcelable {
    val id get() = itemKey
    val url get() = linkUrl
    val adId get() = itemKey
    val displayTimes get() = displayFrequencyPerDay
}
