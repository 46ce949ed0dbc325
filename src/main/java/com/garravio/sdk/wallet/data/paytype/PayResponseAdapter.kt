/*
 * Converts a payment answer between JSON and `PaymentResponse` for Moshi, reading and writing only
 * `status` and `redirectUrl`.
 */
package com.garravio.sdk.wallet.data.paytype

import com.garravio.sdk.wallet.PaymentResponse
import com.garravio.sdk.wallet.data.nextStringOrNull
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

/** Reads and writes the answer to a payment (PaymentResponse): its status and redirectUrl. */
class PayResponseAdapter {

    @FromJson
    fun fromJson(reader: JsonReader): PaymentResponse? {
        // A JSON null answer becomes null rather than an error.
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        var status: String? = null
        var redirectUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Other keys are skipped. A key that is absent or holds null leaves its field null; a
            // repeated key keeps the last value.
            when (reader.nextName()) {
                "status" -> status = reader.nextStringOrNull()
                "redirectUrl" -> redirectUrl = reader.nextStringOrNull()
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        return PaymentResponse(status, redirectUrl)
    }

    @ToJson
    fun toJson(writer: JsonWriter, value: PaymentResponse?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        // Null fields are written as JSON nulls, so the output always has both keys.
        writer.beginObject().name("status").value(value.status).name("redirectUrl").value(value.redirectUrl).endObject()
    }
}
