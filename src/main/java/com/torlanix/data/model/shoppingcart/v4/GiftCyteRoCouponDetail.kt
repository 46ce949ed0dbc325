/*
 * Gift coupon entry in the cart payload, read by Gson into nullable fields that default to null,
 * so any field the server leaves out stays null. The online flag is private and can be read only
 * through getIsOnline.
 */
package com.torlanix.data.model.shoppingcart.v4

import com.google.gson.annotations.SerializedName
import com.torlanix.data.model.gson.TorlanixDate
import java.io.Serializable
import java.math.BigDecimal

/** A gift coupon the member holds, as the cart offers it. */
data class GiftCyteRoCouponDetail(
    @SerializedName("Id") val id: Long? = null,
    @SerializedName("CyteRoId") val cyteRoId: Long? = null,
    @SerializedName("CyteRoTypeDef") val cyteRoTypeDef: String? = null,
    @SerializedName("IsOnline") private val isOnline: Boolean? = null,
    @SerializedName("IsOffline") val isOffline: Boolean? = null,
    @SerializedName("TicketDisplayText") val ticketDisplayText: String? = null,
    @SerializedName("HasCyteRoUsingMinPrice") val hasCyteRoUsingMinPrice: Boolean? = null,
    @SerializedName("CyteRoUsingMinPrice") val cyteRoUsingMinPrice: BigDecimal? = null,
    @SerializedName("CyteRoMinPriceBalance") val cyteRoMinPriceBalance: BigDecimal? = null,
    @SerializedName("HasStock") val hasStock: Boolean? = null,
    @SerializedName("UsingEndDateTime") val usingEndDateTime: TorlanixDate? = null,
    @SerializedName("IsSelected") val isSelected: Boolean? = null,
) : Serializable {
    /**
     * Exposes the private isOnline under the Java-style name getIsOnline, and returns null when
     * the payload had no IsOnline.
     */
    fun getIsOnline(): Boolean? = isOnline
}
