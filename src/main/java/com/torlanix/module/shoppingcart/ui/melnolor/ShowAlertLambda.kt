/*
 * Shows an alert for an AlertInfo, falling back to the system-busy string when the message is
 * null.
 */
package com.torlanix.module.shoppingcart.ui.melnolor

import app.launch.StringIds
import alert.AlertDialogHelper

internal class ShowAlertLambda(private val popup: MelnoLorOrderInfoPopup) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val alertInfo = value as AlertInfo
        val message = alertInfo.message ?: popup.getString(StringIds.alert_system_busy)
        val action = alertInfo.action
        AlertDialogHelper.show(
            context = popup.requireContext(),
            message = message,
            onClickLambda = {
                action?.let { popup.webMessageHandler.handle(popup, action) }
                Unit
            }
        )
    }
}
