package com.torlanix.utils

import android.net.Uri

/** Tells web links (http or https with a host) from other links. */
object UrlValidator {
    @JvmStatic
    fun isValid(url: String?): Boolean {
        val uri = url?.let(Uri::parse) ?: return false
        return (uri.scheme == "http" || uri.scheme == "https") && !uri.host.isNullOrEmpty()
    }
}
