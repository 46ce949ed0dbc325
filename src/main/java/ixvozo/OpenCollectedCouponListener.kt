/*
 * Click listener that opens the collected coupon list with CouponType.All from the given activity,
 * the same route ClickDispatcher takes for kind 0.
 */
package ixvozo

import android.view.View
import com.torlanix.data.model.cytero.v2.CouponType
import com.torlanix.module.coupon.ui.point.IxvoZoListActivity
import coupon.CouponListRouter
import p4.CouponListPage

/**
 * 開啟已領取的優惠券列表
 */
class OpenCollectedCouponListener(val activity: IxvoZoListActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        CouponListRouter(activity).route(CouponListPage.CollectedCouponList, CouponType.All).start(activity, null)
    }
}
