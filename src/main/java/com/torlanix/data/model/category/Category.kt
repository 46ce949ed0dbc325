package com.torlanix.data.model.category

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A shop category, with its sub-categories. */
data class Category(
    @SerializedName("CategoryId")
    val categoryId: Int = 0,
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("ChildList")
    val childList: List<Category>? = null,
) : Serializable
