/*
 * Holds one article's detail as read from JSON, with each property bound by Gson to the
 * capitalized key in its annotation. Every property is nullable or defaulted, so a missing key
 * leaves null or an empty item list. The class is Parcelable so it can be passed between Android
 * components.
 */
package com.torlanix.data.model.infomodule.articledetailv2

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.torlanix.data.model.infomodule.InfoModuleCommonDetailDataItemList
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel writing and reading from the primary constructor's properties, so
 * the item list entries and the shop must themselves be types Parcelize can write.
 */
@Parcelize
data class InfoModuleArticleDetailData(
    @SerializedName("Id")
    val id: Int? = null,
    @SerializedName("Type")
    val type: String? = null,
    @SerializedName("Title")
    val title: String? = null,
    @SerializedName("Subtitle")
    val subtitle: String? = null,
    @SerializedName("Uuid")
    val uuid: String? = null,
    @SerializedName("ImageUrl")
    val imageUrl: String? = null,
    @SerializedName("PublishedDate")
    val publishedDate: String? = null,
    @SerializedName("Introduction")
    val introduction: String? = null,
    @SerializedName("ItemList")
    val itemList: List<InfoModuleCommonDetailDataItemList?> = emptyList(),
    @SerializedName("Shop")
    val shop: InfoModuleArticleDetailDataShop? = null,
    @SerializedName("IntroductionMulHtmlUrl")
    val introductionMulHtmlUrl: String? = null
): Parcelable
