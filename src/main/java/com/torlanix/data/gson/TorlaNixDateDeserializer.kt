package com.torlanix.data.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.torlanix.data.model.gson.TorlanixDate
import java.lang.reflect.Type

/**
 * Reads a server date as epoch milliseconds: a number, a "/Date(1700000000000+0800)/" string, or an
 * object with "TimeLong".
 */
class TorlaNixDateDeserializer : JsonDeserializer<TorlanixDate> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): TorlanixDate? {
        if (json == null || json.isJsonNull) return null
        if (json.isJsonObject) return TorlanixDate(json.asJsonObject.get("TimeLong")?.asLong ?: 0L)
        val value = json.asJsonPrimitive
        if (value.isNumber) return TorlanixDate(value.asLong)
        return TorlanixDate(Regex("-?\\d+").find(value.asString)?.value?.toLong() ?: 0L)
    }
}
