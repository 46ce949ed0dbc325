package app.router.generated

import android.os.Bundle
import com.torlanix.base.router.args.MainActivityArgs
import com.torlanix.base.router.args.MemberCardManagerActivityArgs
import com.torlanix.base.router.args.ProductPageActivityArgs
import com.torlanix.base.router.args.WebActivityArgs
import com.torlanix.base.router.args.coupon.CouponMainActivityV2Arg
import com.torlanix.base.router.args.coupon.CouponStoreChooseActivityArg
import router.InfoBuilder

/** Writes route info for [CouponMainActivityV2Arg]. */
class CouponMainActivityV2InfoWriter(private val args: CouponMainActivityV2Arg) : (InfoBuilder) -> Unit {
    override fun invoke(info: InfoBuilder) {
        info.bundle = Bundle().apply { putString("selectedTab", args.selectedTab) }
    }
}

/** Writes route info for [CouponStoreChooseActivityArg]; a null storeId leaves the key out. */
class CouponStoreChooseInfoWriter(private val args: CouponStoreChooseActivityArg) : (InfoBuilder) -> Unit {
    override fun invoke(info: InfoBuilder) {
        info.bundle = Bundle().apply {
            putLong("couponId", args.couponId)
            args.storeId?.let { putLong("storeId", it) }
        }
    }
}

/** Writes route info for [MainActivityArgs]. */
class MainActivityInfoWriter(private val args: MainActivityArgs) : (InfoBuilder) -> Unit {
    override fun invoke(info: InfoBuilder) {
        info.bundle = Bundle().apply { putBundle("extras", args.extras) }
    }
}

/** Writes route info for [MemberCardManagerActivityArgs]. */
class MemberCardManagerInfoWriter(private val args: MemberCardManagerActivityArgs) : (InfoBuilder) -> Unit {
    override fun invoke(info: InfoBuilder) {
        info.bundle = Bundle().apply { putBoolean("boolean", args.boolean) }
    }
}

/** Writes route info for [ProductPageActivityArgs]. */
class ProductPageInfoWriter(private val args: ProductPageActivityArgs) : (InfoBuilder) -> Unit {
    override fun invoke(info: InfoBuilder) {
        info.bundle = Bundle().apply { putInt("salePageId", args.salePageId) }
    }
}

/** Writes route info for [WebActivityArgs]: the page's route key, its extras and URL, and the intent flags. */
class WebViewContentInfoWriter(private val args: WebActivityArgs) : (InfoBuilder) -> Unit {
    override fun invoke(info: InfoBuilder) {
        info.bundle = Bundle().apply {
            putString("route", args.route)
            putBundle("bundle", args.bundle)
            putString("url", args.url)
        }
        info.activity { it.addFlags(args.flags) }
    }
}
