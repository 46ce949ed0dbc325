package com.torlanix.nineyiwebview.core.receiver

import com.google.gson.JsonElement

/** A message a web page posts to the app: its type and its payload. */
data class WebMessage(val type: String = "", val data: JsonElement? = null)
