package com.torlanix.pelsato.newlocation

import android.view.View
import app.view.helper.PermissionHelper

/**
 * The store list's location alert's OK (action 1): asks for the location permission, which starts
 * the position updates once given.
 */
class CheckoutClickListener(private val fragment: O2OLocationListFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.permissionHelper.requestPermissions(fragment.activity, LocationPermissionCallback(fragment), *PermissionHelper.permissions)
    }
}
