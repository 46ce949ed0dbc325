package com.torlanix.data.model.category

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A shop category. */
data class Category(
    @SerializedName("CategoryId")
    val categoryId: Int = 0,
    @SerializedName("Name")
    val name: String? = null
) : Serializable
