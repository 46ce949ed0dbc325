/*
 * Holds one shared instance: a foreground flag driven by the lifecycle observer's start and stop
 * callbacks, and a start time set whenever start runs.
 */
package com.torlanix.utils

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** Tracks whether the app is in the foreground and since when this session started. */
class ProcessLifecycleHelper private constructor() {
    var startedAt = 0L
        private set
    var isInForeground = false
        private set

    /**
     * isInForeground stays false until a caller adds this observer to a lifecycle.
     */
    val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            isInForeground = true
        }

        override fun onStop(owner: LifecycleOwner) {
            isInForeground = false
        }
    }

    fun start() {
        startedAt = System.currentTimeMillis()
    }

    companion object {
        private val instance by lazy { ProcessLifecycleHelper() }

        /**
         * The context is ignored; every call gets the same lazy instance.
         */
        @JvmStatic
        fun getInstance(context: Context): ProcessLifecycleHelper = instance
    }
}
