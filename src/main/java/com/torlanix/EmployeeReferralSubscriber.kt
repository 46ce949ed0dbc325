/*
 * Handles a referral result by saving the location and employee names when both are non-empty,
 * queuing an EmployeeReferralCode action with the result, and resetting the register fields on the
 * given RegisterStatusAction. Both success and error set employeeReferralPending to true and call
 * execute on the activity's ActionController.
 */
package com.torlanix

import referee.RefereeInsertWrapper
import register.RegisterStatusAction
import settings.SettingsStore
import rx.BaseSubscriber

class EmployeeReferralSubscriber(val activity: MainActivity, val holder : RegisterStatusAction) :
    BaseSubscriber<Any?>() {
    override fun onNext(obj: Any?) {
        // A null item passes this nullable cast but skips all work, including execute, while a
        // non-null item of another type throws here.
        val wrapper = obj as RefereeInsertWrapper?
        if (wrapper != null) {
            val location = wrapper.locationName
            val employee = wrapper.employeeName

            // Names are stored only when both are non-empty; the action is still queued either
            // way.
            if (location.isNotEmpty() && employee.isNotEmpty()) {
                val settingsStore = SettingsStore(activity)
                settingsStore.setLocationName(location)
                settingsStore.setEmployeeName(employee)
            }

            val actionController = activity.actionController
            actionController.employeeReferralPending = true
            actionController.setEmployeeReferralData(wrapper)
            actionController.addAction(ActionController.ActionType.EmployeeReferralCode)
            actionController.execute()

            // The register fields are reset only after the action has been queued and execute has
            // run.
            holder.isRegistered = false
            holder.registerStep = -1
            holder.registerResult = -1
            holder.registerTime = 0L
        }
    }

    /**
     * Sets the same flag and calls execute as on success, but queues no action.
     */
    override fun onError(throwable: Throwable) {
        val actionController = activity.actionController
        actionController.employeeReferralPending = true
        actionController.execute()
    }
}
