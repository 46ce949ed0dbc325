package com.torlanix.data.model.newo2o

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** Server payload: one store. */
@Parcelize
data class LocationListDataList(
    @SerializedName("Id")
    val id: Int = 0,
    @SerializedName("OuterLocationCode")
    val outerLocationCode: String? = null,
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("StoreMappingCode")
    val storeMappingCode: String? = null,
    @SerializedName("Address")
    val address: String? = null,
    @SerializedName("Mobile")
    val mobile: String? = null,
    @SerializedName("ImageUrl")
    val imageUrl: String? = null,
    @SerializedName("NormalTime")
    val normalTime: String? = null,
    @SerializedName("WeekendTime")
    val weekendTime: String? = null,
    @SerializedName("OperationTime")
    val operationTime: String? = null,
    @SerializedName("GalleryLists")
    val galleryLists: List<String> = emptyList(),
    @SerializedName("Remark")
    val remark: String = "",
    @SerializedName("TelPrepend")
    val telPrepend: String? = null,
    @SerializedName("Tel")
    val tel: String? = null,
    @SerializedName("CityName")
    val cityName: String? = null,
    @SerializedName("AreaName")
    val areaName: String? = null,
    /** Kilometres from the position the list was asked for, when it was asked with one. */
    @SerializedName("Distance")
    val distance: Double? = null,
    /** The store's place, for the map. */
    @SerializedName("Latitude")
    val latitude: Double = 0.0,
    @SerializedName("Longitude")
    val longitude: Double = 0.0,
    @SerializedName("BusinessType")
    val businessType: BusinessType? = null,
    @SerializedName("IsAvailableLocationPickup")
    val isAvailableLocationPickup: Boolean = false,
    /** 1 when the store takes credit cards; so also [wifi] and [parking]. */
    @SerializedName("CreditCard")
    val creditCard: Int = 0,
    @SerializedName("Wifi")
    val wifi: Int = 0,
    @SerializedName("Parking")
    val parking: Int = 0,
    @SerializedName("IsAcceptTravelCard")
    val isAcceptTravelCard: Boolean = false,
    /** The store's introduction text, and the address of its introduction page in HTML. */
    @SerializedName("Introduction")
    val introduction: String? = null,
    @SerializedName("IntroductionMulHtmlUrl")
    val introductionMulHtmlUrl: String? = null
) : Parcelable
