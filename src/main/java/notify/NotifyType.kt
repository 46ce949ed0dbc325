package notify

/** The kinds of the member's notification messages, by the names the server sends. */
enum class NotifyType {
    NormalMessage, CyteRo, Coupon, MyCyteRo, CyteroList, LocationRewardPoint, LoyaltyPoint, TelriNexDetail, TelriNexList,
    TelriNexDetailV2, StoreCloseCancel, RegularOrder, PartialPickupList, PartialPickupHistory, CustomerService, Invoice,
    InvoiceV2, AllAct, ShopAct, TraceListPriceReduction,
}
