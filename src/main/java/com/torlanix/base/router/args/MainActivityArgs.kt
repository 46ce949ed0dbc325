package com.torlanix.base.router.args

import android.os.Bundle

/** Route arguments of the main screen: extras handed on to it, if any. */
data class MainActivityArgs(val extras: Bundle?) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = MainActivityArgs(bundle.getBundle("extras"))
    }
}
