package com.torlanix.nineyirouter.routeargs.argsgen

import android.os.Bundle
import app.navigation2.ThirdPartyWebRouteData

/** Route arguments of the shop's third-party sign-in web page: the page's url, as the login screen hands it over. */
data class LoginThirdPartyReadyWebFragmentArgs(val url: String?) {
    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle) =
            LoginThirdPartyReadyWebFragmentArgs((bundle.getSerializable(ThirdPartyWebRouteData::class.java.name) as ThirdPartyWebRouteData?)?.url)
    }
}
