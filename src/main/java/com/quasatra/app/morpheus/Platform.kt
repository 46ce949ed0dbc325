package com.quasatra.app.morpheus

import android.app.Application
import android.content.pm.ApplicationInfo
import android.os.Build

/** The Android platform the kernel runs on: its name, SDK level and whether the app is a debug build. */
object AndroidPlatform {
    val name: String = "Android ${Build.VERSION.RELEASE}"
    val deviceSdk: Int = Build.VERSION.SDK_INT

    fun isDebugBuild(): Boolean {
        val app = runCatching {
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application?
        }.getOrNull() ?: return false
        return app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    }
}

fun getPlatform(): AndroidPlatform = AndroidPlatform
