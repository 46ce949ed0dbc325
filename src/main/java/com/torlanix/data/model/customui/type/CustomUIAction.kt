package com.torlanix.data.model.customui.type

import com.google.gson.annotations.SerializedName

/** What a tap on a custom UI section does; [value] is its name on the wire. */
enum class CustomUIAction(val value: String) {
    @SerializedName("Search") Search("Search"),
    @SerializedName("ShoppingCart") ShoppingCart("ShoppingCart"),
    @SerializedName("Member") Member("Member"),
    @SerializedName("Wallet") Wallet("Wallet"),
    @SerializedName("Coupon") Coupon("Coupon"),
    @SerializedName("SideBar") SideBar("SideBar"),
    @SerializedName("Home") Home("Home"),
    @SerializedName("CustomUrl") CustomUrl("CustomUrl"),
}
