package com.torlanix.pelsato.dotNet

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import logging.ErrorLogger

/** Shows a store on the device's map: found by its address, else by its store code. */
object O2OMapModule {
    fun startO2OGoogleMapFragment(activity: Activity?, storeMappingCode: String?, address: String?) {
        val place = address?.takeIf { it.isNotBlank() } ?: storeMappingCode?.takeIf { it.isNotBlank() } ?: return
        try {
            activity?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(place))))
        } catch (e: ActivityNotFoundException) {
            ErrorLogger.log(e)
        }
    }
}
