/*
 * Converts the pay-type body between JSON and `PayTypeData` for Moshi; unlike the other adapters,
 * `payType` is required.
 */
package com.garravio.sdk.wallet.data.paytype

import com.garravio.sdk.wallet.PayTypeData
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

/** Reads and writes the body naming a pay type (PayTypeData, key payType), as setting a default payment method sends it. */
class PayTypeDataAdapter {

    @FromJson
    fun fromJson(reader: JsonReader): PayTypeData? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        var payType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Uses `nextString`, not `nextStringOrNull`, so a JSON null `payType` makes Moshi
            // throw. A repeated key keeps its last value.
            if (reader.nextName() == "payType") payType = reader.nextString() else reader.skipValue()
        }
        reader.endObject()
        // An object without `payType`, such as `{}`, fails here instead of producing a
        // `PayTypeData` with no type.
        return PayTypeData(payType ?: throw JsonDataException("Required value 'payType' missing"))
    }

    @ToJson
    fun toJson(writer: JsonWriter, value: PayTypeData?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject().name("payType").value(value.payType).endObject()
    }
}
