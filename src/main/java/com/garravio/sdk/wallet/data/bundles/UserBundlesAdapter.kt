/*
 * Converts a user's bundle between JSON and `WalletBundle` through Moshi's `@FromJson` and
 * `@ToJson` hooks; the two keys read are the two keys written.
 */
package com.garravio.sdk.wallet.data.bundles

import com.garravio.sdk.wallet.WalletBundle
import com.garravio.sdk.wallet.data.nextStringOrNull
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

/** Reads and writes each of a user's bundles (User.bundles) by its wire names type and id. */
class UserBundlesAdapter {

    @FromJson
    fun fromJson(reader: JsonReader): WalletBundle? {
        // A JSON null becomes a null bundle instead of failing at `beginObject`.
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        var type: String? = null
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped, and a repeated key keeps its last value.
            when (reader.nextName()) {
                "type" -> type = reader.nextStringOrNull()
                "id" -> id = reader.nextStringOrNull()
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        // A missing or null key leaves that field null.
        return WalletBundle(type, id)
    }

    @ToJson
    fun toJson(writer: JsonWriter, value: WalletBundle?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        // Moshi writes a null type or id as a JSON null, so a missing field survives a round trip.
        writer.beginObject().name("type").value(value.type).name("id").value(value.id).endObject()
    }
}
