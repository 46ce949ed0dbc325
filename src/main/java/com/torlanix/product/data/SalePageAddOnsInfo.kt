package com.torlanix.product.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The add-on products offered with a sale page: the first ones and how many there are in all. */
@Parcelize
data class SalePageAddOnsInfo(
    val addOnsList: List<AddOnsProduct>,
    val addOnsCount: Int,
) : Parcelable
