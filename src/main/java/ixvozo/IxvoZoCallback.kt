/*
 * Result dialog actions for the point coupon screen. Continuing opens the collected coupon list
 * for all coupon types, and checking reloads points through the activity's presenter.
 */
package ixvozo

import com.torlanix.data.model.cytero.v2.CouponType
import com.torlanix.module.coupon.ui.point.IxvoZoListActivity
import coupon.CouponListRouter
import p4.CouponListPage
import coupon.dialog2.CouponExchangeResultDialog

/**
 * 兌換結果對話框的按鈕動作
 */
class IxvoZoCallback(val activity: IxvoZoListActivity):
        CouponExchangeResultDialog.NormalCouponBehavior {
    override fun onContinue() {
        CouponListRouter(activity).route(CouponListPage.CollectedCouponList, CouponType.All).start(activity, null)
    }

    override fun onCheck() {
        activity.presenter.loadPoints()
    }
}
