package com.torlanix.data.bffmodel.salepage

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One line of a sale page's spec (its properties that are no SKU keys), as the shop wrote it. */
@Parcelize
data class NotKeyProperty(val text: String) : Parcelable
