package com.torlanix.data.bffmodel.salepage

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A shop category that a sale page is listed in, with its path from the top level ([categoryHierarchy]). */
@Parcelize
data class RelatedCategory(
    val categoryId: Int,
    val categoryName: String,
    val categoryHierarchy: List<CategoryLevel>?,
) : Parcelable

/** One level of a category path: the category at that level. */
@Parcelize
data class CategoryLevel(val id: Int, val name: String, val level: Int) : Parcelable
