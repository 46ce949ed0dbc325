package com.torlanix.data.model.newo2o

import com.google.gson.annotations.SerializedName

/** Server payload: a city with stores and the areas within it. */
data class CityAreaListDataList(
    @SerializedName("CityId")
    val cityId: Int = 0,
    @SerializedName("CityName")
    val cityName: String = "",
    @SerializedName("AreaList")
    val areaList: List<Area> = emptyList()
) {
    data class Area(
        @SerializedName("AreaId")
        val areaId: Int = 0,
        @SerializedName("AreaName")
        val areaName: String = ""
    )
}
