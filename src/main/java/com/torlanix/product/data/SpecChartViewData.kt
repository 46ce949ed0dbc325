package com.torlanix.product.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A sale page's spec chart ready to show: its title, id and version, and its HTML [content]. */
@Parcelize
data class SpecChartViewData(
    val title: String,
    val specChartId: Int?,
    val specChartVersion: Int?,
    val content: String,
) : Parcelable
