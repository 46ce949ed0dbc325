package com.torlanix.backinstockalert

import com.torlanix.base.config.AppConfig2

/** The member's back-in-stock subscriptions at the shop, as the alert of a sold-out SKU makes them. */
class BackInStockAlertRepository {
    private val service get() = BackInStockService.service

    /** Where and for what the notice of a subscription goes: [skuId] of [salePageId], to [email]. */
    data class NotificationInput(val salePageId: Int, val skuId: Int, val email: String?)

    /** Subscribes the member to [input]'s SKU; the shop's answer is "Success" or why it failed. */
    suspend fun subscribe(memberCode: String, title: String, skuName: String, guid: String?, input: NotificationInput): String {
        val answer = service.subscribe(
            BackInStockService.SubscribeRequest(AppConfig2.getShopId(), memberCode, title, skuName, guid, input.salePageId, input.skuId, input.email),
        )
        return answer.data ?: answer.message.orEmpty()
    }

    /** The member's notice settings (the email notices go to); null when the shop has none. */
    suspend fun getNotifySettings(guid: String?): BackInStockService.NotifySettings? =
        service.getNotifySettings(AppConfig2.getShopId(), guid).data

    /** How many SKUs the member is subscribed to. */
    suspend fun getSubscriptionCount(memberCode: String): Int {
        val answer = service.getSubscriptionCount(AppConfig2.getShopId(), memberCode)
        return answer.data ?: throw IllegalStateException(answer.message)
    }
}
