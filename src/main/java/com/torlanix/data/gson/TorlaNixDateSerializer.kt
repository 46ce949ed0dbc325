/*
 * Writes a date as a bare JSON number, one of the forms the date deserializer reads back.
 */
package com.torlanix.data.gson

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.torlanix.data.model.gson.TorlanixDate
import java.lang.reflect.Type

/** Writes a server date as its epoch milliseconds. */
class TorlaNixDateSerializer : JsonSerializer<TorlanixDate> {
    override fun serialize(src: TorlanixDate, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement =
        JsonPrimitive(src.timeLong)
}
