package com.torlanix.pelsato.newlocation

import app.view.helper.PermissionDeniedAction
import app.view.helper.PermissionHelper
import app.view.helper.RequestAgainInvokable
import runtimepermission.PermissionInfo

/** The store list's location permission request: once granted, the position is asked for; else the list stays as it is. */
class LocationPermissionCallback(private val fragment: O2OLocationListFragment) : PermissionHelper.PermissionListener {
    override fun onComplete() {
        fragment.locationManagerV2.startUpdates()
    }

    override fun onRationaleShown() {}
    override fun onPermissionDenied(permission: PermissionInfo) {}
    override fun onRequestAgainPrompt(requestAgainInvokable: RequestAgainInvokable) {}
    override fun onPermissionDismissed() {}
    override fun onRequestAgainDenied(requestAgainInvokable: PermissionDeniedAction) {}
}
