/*
 * Sets route info to open the activity with the default enter/exit animation.
 */
package com.torlanix.product

import router.InfoBuilder

object ProductPageAnalyticsLambda : (InfoBuilder) -> Unit {
    override fun invoke(infoBuilder: InfoBuilder) {
        infoBuilder.activity(ActivityEnterExitAnim.DEFAULT)
    }
}
