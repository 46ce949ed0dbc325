package com.torlanix.data.model.salepage

import com.torlanix.graphql.api.salePage.Android_salePage_extraQuery
import java.io.Serializable

/** Regular (subscription) order setting of a sale page; [regularOrderProvider] is null when the page offers none. */
class SalePageRegularOrder(val regularOrderProvider: RegularOrderProvider? = null) : Serializable {
    companion object {
        /** The setting the sale page query gave; a missing or disabled one offers no regular order. */
        fun from(setting: Android_salePage_extraQuery.RegularSalePageSetting?) = SalePageRegularOrder(
            setting?.takeIf { it.isEnable == true }?.let {
                RegularOrderProvider(it.deliveryCycleList?.filterNotNull() ?: emptyList(), it.maxDeliveryTimes ?: 0)
            }
        )
    }
}
