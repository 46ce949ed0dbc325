/*
 * Converts the suggested deposit amounts between JSON and `RecommendationResponse` for Moshi,
 * reading the `amounts` array into a list of strings.
 */
package com.garravio.sdk.wallet.data.recommend

import com.garravio.sdk.wallet.RecommendationResponse
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

/** Reads and writes the deposit amounts the wallet suggests (RecommendationResponse, key amounts). */
class RecommendationAdapter {

    @FromJson
    fun fromJson(reader: JsonReader): RecommendationResponse? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        var amounts: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys other than `amounts`, and an `amounts` holding null, are skipped. Such a null
            // leaves `amounts` null, or keeps an earlier `amounts` value.
            if (reader.nextName() != "amounts" || reader.peek() == JsonReader.Token.NULL) {
                reader.skipValue()
                continue
            }
            val read = ArrayList<String>()
            reader.beginArray()
            // `nextString` also accepts JSON numbers, so `[100, "200"]` reads as `["100", "200"]`.
            // A null element fails.
            while (reader.hasNext()) read.add(reader.nextString())
            reader.endArray()
            // A later `amounts` key replaces an earlier one.
            amounts = read
        }
        reader.endObject()
        return RecommendationResponse(amounts)
    }

    @ToJson
    fun toJson(writer: JsonWriter, value: RecommendationResponse?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject().name("amounts")
        val amounts = value.amounts
        // A null list is written as `"amounts": null` and an empty list as `[]`, so a round trip
        // keeps the difference.
        if (amounts == null) {
            writer.nullValue()
        } else {
            writer.beginArray()
            amounts.forEach { writer.value(it) }
            writer.endArray()
        }
        writer.endObject()
    }
}
