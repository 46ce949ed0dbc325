package com.torlanix

import com.torlanix.popupad.PopupAdWrapper
import referee.RefereeInsertWrapper

/**
 * Queues the main screen's start-up dialogs and, once the popup ad, VIP settings and employee
 * referral sources have all reported, shows them one at a time through [show]; [onIdle] runs
 * whenever the queue is found empty.
 */
class ActionController(private val show: (ActionType) -> Unit, private val onIdle: () -> Unit = {}) {
    enum class ActionType { Ad, ScreenshotDetect, EmployeeReferralCode, TelriNex }

    object Target {
        val TelriNex = ActionType.TelriNex
    }

    var popupPending = false
    var vipPending = false
    var employeeReferralPending = false
    var isDialogShowing = false
    var popupAd: PopupAdWrapper? = null
        private set
    var employeeReferral: RefereeInsertWrapper? = null
        private set
    private val actions = ArrayList<ActionType>()

    fun setPopupAdData(data: PopupAdWrapper) {
        popupAd = data
    }

    fun setEmployeeReferralData(data: RefereeInsertWrapper) {
        employeeReferral = data
    }

    fun addAction(type: ActionType) {
        if (type !in actions) actions.add(type)
    }

    /** Starts the queue once every source has reported. */
    fun execute() {
        if (popupPending && vipPending && employeeReferralPending) runActions()
    }

    fun runActions() {
        if (!isDialogShowing) runNext()
    }

    fun runAction() = runActions()

    fun runNext() {
        if (actions.isEmpty()) {
            isDialogShowing = false
            onIdle()
            return
        }
        isDialogShowing = true
        show(actions.removeAt(0))
    }

    fun onDismissed() {
        isDialogShowing = false
        runNext()
    }
}
