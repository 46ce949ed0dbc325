/*
 * Forwards each received action event to the activity's stateHolder, whose first access creates
 * the reducer.
 */
package com.torlanix.module.coupon.uiv2.take

import app.wallet.ActionEvent
import app.wallet.ActionListener

internal class ActionHandler(
    private val activity: CouponStoreChooseActivity
) : ActionListener {
    override fun onAction(it: ActionEvent) {
        activity.stateHolder.reduce(it)
    }
}
