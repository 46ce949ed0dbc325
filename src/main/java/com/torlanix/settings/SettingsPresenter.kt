package com.torlanix.settings

import app.launch.AnnouncementRepository
import com.torlanix.MainActivity
import com.torlanix.base.config.AppConfig2

/** The settings page's logic: asks the shop for its newest app version and, once the member agrees, gets it. */
class SettingsPresenter(private val view: SettingsFragment) {
    fun checkForUpdate() {
        view.addDisposable(
            AnnouncementRepository.getAppInfo(AppConfig2.getBuyerId()).subscribe(
                { info -> if (MainActivity.isNewer(info.appVersion, view.installedVersion())) view.showUpdateDialog(info.appVersion) else view.showLatest() },
                { view.showCheckFailed() }
            )
        )
    }

    /** The member agreed to the update dialog. */
    fun onDialogConfirmed() = view.startUpdate()
}
