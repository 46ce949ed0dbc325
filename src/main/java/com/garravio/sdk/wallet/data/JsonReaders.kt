package com.garravio.sdk.wallet.data

import com.squareup.moshi.JsonReader

/** The next value as a string, or null where the JSON holds null. */
internal fun JsonReader.nextStringOrNull(): String? = if (peek() == JsonReader.Token.NULL) nextNull() else nextString()
