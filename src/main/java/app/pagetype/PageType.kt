package app.pagetype

/**
 * Only names are declared, so each constant's ordinal follows its declaration position, and
 * reordering entries changes ordinals.
 */
enum class PageType {
    SalePage, // 單品
    SalePageCategory, // 全店商品分類
    ShopSalePageCategory, // 小商店內分類
    Shop, // 商店首頁
    Custom, // 自定頁
    LocationList, // 據點列表
    Coupon, // 會員優惠券
    Article, // 單美文
    Video, // 單影音
    Album, // 文庫
    CyteRo,  // 電子券
    CyteRoList, // 電子券頁面
    Search, // 搜尋頁
    HotSaleWeekly,
    HotSaleDaily,
    Promotion, // 促銷推廣
    PromotionList, // 促銷推廣列表
    Activity, // 活動
    PromotionEngine;

    companion object
}
