package com.torlanix.base.config

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/** How the app's shared Gson is built. */
class GsonConfig(val serializeNulls: Boolean = false) {
    fun createGson(): Gson = GsonBuilder().apply { if (serializeNulls) serializeNulls() }.create()
}
