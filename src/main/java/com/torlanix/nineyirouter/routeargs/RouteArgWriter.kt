package com.torlanix.nineyirouter.routeargs

import android.os.Bundle

/** Puts a typed route argument into a bundle. */
object RouteArgWriter {
    @JvmStatic
    fun <T> putArg(type: Class<T>, bundle: Bundle, value: T?, key: String) {
        if (value == null) RouteArgType.fromClass(type).putNull(bundle, key)
        else RouteArgType.fromClass(type).put(bundle, key, value)
    }

    @JvmStatic
    fun <T> writeArg(type: Class<T>, bundle: Bundle, value: T?, key: String) = putArg(type, bundle, value, key)
}

/** Puts [value] under [key] as an argument of this type. */
fun <T> Class<T>.write(bundle: Bundle, value: T?, key: String) = RouteArgWriter.putArg(this, bundle, value, key)
