package com.torlanix.base.router.args

import android.os.Bundle

/** Route arguments of the scan result screen. */
data class ScanResultActivityArgs(val barcode: String) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = bundle.run { ScanResultActivityArgs(getString("barcode").orEmpty()) }
    }
}
