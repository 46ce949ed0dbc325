/*
 * Enumerates the page types the app can route to and maps a page key string onto one of them. The
 * lookup compares names ignoring case and returns Unknown when nothing matches, so callers never
 * receive null. TelriNexDetail and ThirdPartyAuth are deprecated but can still be found by name.
 */
package app.navigation;

public enum AppPageType {

    ShopSalePageCategory,

    MallSalePageCategory,

    NotificationCenter,

    SalePage,

    QuestionList,

    TelriNexList,

    ShopHome,

    MallHome,

    Custom,

    LocationList,

    Coupon,

    CouponList,

    Article,

    Video,

    /**
     * 相簿
     */
    Album,

    /**
     * @see #TelriNexDetailV2
     */
    @Deprecated
    TelriNexDetail,

    TelriNexDetailV2,

    Invoice,

    InvoiceV2,

    CyteRo,


    GiftCyteRo,

    FreeShippingCyteRo,

    MyCyteRo,

    MyGiftCyteRo,

    MyFreeShippingCyteRo,

    CyteRoList,

    GiftCyteRoList,

    FreeShippingCyteRoList,


    HotSaleWeekly,

    HotSaleDaily,


    Search,

    ArticleList,

    VideoList,

    /**
     * 相簿列表
     */
    AlbumList,

    Promotion,

    PromotionList,

    Activity,

    LocationRewardPoint,

    MyCouponList,

    MemberProfile,

    LoyaltyPoint,

    RegularOrder,

    FullUrl,

    CmsCustomPage,

    CmsHiddenPage,

    PromotionEngine,

    PartialPickupList,

    PartialPickupHistory,

    MGOInvitingFriends,

    EVoucher,

    SubscriptionOrder,

    CyteRoCustomList,

    MyCyteRoCustom,

    CyteRoCustom,

    AllCyteRo,

    Stamp,

    @Deprecated ThirdPartyAuth,

    LinePayConfirm,

    LinePayCancel,

    JKOPay,

    ICashPay,

    BoCPay,

    ThirdPartyPayConfirm,

    ThirdPartyPayCancel,

    MyCyteRoGiftTab,

    MyCyteRoStoreTab,

    PayChannelReturn,

    Login,

    BarcodeScanner,


    /**
     * 未知
     */
    Unknown;


    /**
     * 依名稱 (不分大小寫) 取得對應的頁面類型，找不到或為 null 時回傳 {@link #Unknown}
     */
    public static AppPageType from(String landingPageKey) {
        // Null skips the scan and yields Unknown.
        if ( landingPageKey != null ) {
            try {
                AppPageType[] values = AppPageType.values();

                // Scans in declaration order and returns the first case-insensitive match, e.g.
                // "shophome" gives ShopHome; no two names differ only by case, so at most one
                // constant can match.
                for (AppPageType appPageType : values) {
                    if ( appPageType.name().equalsIgnoreCase(landingPageKey) ) {
                        return appPageType;
                    }
                }
            } catch (IllegalArgumentException ignored) {}
        }

        return Unknown;
    }

}
