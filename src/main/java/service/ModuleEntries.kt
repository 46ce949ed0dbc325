package service

/**
 * The names under which the side menu's rows open the optional modules' pages: a row whose
 * navigate name is one of these opens that module's page.
 */
object ModuleEntries {
    object HotSaleRanking {
        fun hotSaleRankingName() = "HotSaleRanking"
    }

    object InfoModule {
        fun infoModuleName() = "InfoModuleList"
    }

    object Coupon {
        fun couponListName() = "CouponList"
    }

    /** The app icon switch, which restarts the app. */
    object Icon {
        val iconName = "AppIconSwitch"
    }
}
