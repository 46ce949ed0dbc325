package com.torlanix.base.config

/**
 * Whether the shop runs its Flutter screens. This build holds no Flutter engine, so they are never
 * enabled and the native screens show everything.
 */
class FlutterAppHelper private constructor() {
    fun isEnabled(): Boolean = false

    companion object {
        private val instance = FlutterAppHelper()

        @JvmStatic
        fun getInstance(): FlutterAppHelper = instance
    }
}
