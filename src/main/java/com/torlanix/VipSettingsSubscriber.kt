/*
 * Applies VIP display settings to AppConfig and, when info security is on, may queue a
 * screenshot-detection action before running the ActionController. Individual flags are written
 * one by one, and the whole object is also saved as Gson JSON. Success and error both set
 * vipPending and call execute.
 */
package com.torlanix

import com.google.gson.Gson
import com.torlanix.base.config.AppConfig
import com.torlanix.data.model.brivanor.VIPMemberDisplaySettingsData
import app.view.helper.PermissionHelper
import rx.BaseSubscriber

class VipSettingsSubscriber(val activity: MainActivity) : BaseSubscriber<Any?>() {
    override fun onNext(obj: Any?) {
        // Defaults to false, so a null result turns info security off.
        var isInfoSecurityEnable = false

        val data = obj as VIPMemberDisplaySettingsData?
        if (data != null) {
            isInfoSecurityEnable = data.IsInfoSecurityEnable

            // save configuration to AppConfig
            AppConfig.setEnableMembershipCard(data.isEnableMembershipCard)
            AppConfig.setEnableStoredValue(data.isEnableStoredValue)
            AppConfig.setWalletSettingData(data.walletSettingData)
            AppConfig.setEnableStampPoint(data.isEnableStampPoint)

            // save vip setting information as json
            AppConfig.setVipMemberDisplaySettings(Gson().toJson(data))
        }

        // Written even when data is null, which resets it to false.
        AppConfig.isInfoSecurityEnable = isInfoSecurityEnable

        // 開啟登入成員之防截圖偵測
        if (isInfoSecurityEnable) {
            // The stored flag reads as false when it was never saved.
            this.activity.screenshotPermissionGranted = this.activity.prefs.sharedPreferences
                .getBoolean("com.torlanix.reuqest.screenshot.detect.permission", false)
            val isExternalStorageAllowed =
                this.activity.permissionHelper.hasPermissions(*PermissionHelper.STORAGE_PERMISSIONS)

            // 沒權限的情況下才跳視窗
            if (!this.activity.screenshotPermissionGranted && !isExternalStorageAllowed) {
                // For example, a stored flag of false with storage permission already granted
                // queues nothing.
                this.activity.actionController.addAction(ActionController.ActionType.ScreenshotDetect)
            }
        }

        val actionController = this.activity.actionController
        actionController.vipPending = true
        actionController.execute()
    }

    /**
     * On error, AppConfig keeps its previous values and no screenshot action is queued.
     */
    override fun onError(throwable: Throwable) {
        val actionController = this.activity.actionController
        actionController.vipPending = true
        actionController.execute()
    }
}
