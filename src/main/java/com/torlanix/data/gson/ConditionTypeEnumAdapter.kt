package com.torlanix.data.gson

import app.promotion2.ConditionType
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/** Reads a condition type from its numeric code or its name; anything else is [ConditionType.Unknown]. */
class ConditionTypeEnumAdapter : JsonDeserializer<ConditionType> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ConditionType {
        val value = json?.takeIf { it.isJsonPrimitive }?.asJsonPrimitive ?: return ConditionType.Unknown
        if (value.isNumber) return ConditionType.from(value.asInt)
        return ConditionType.entries.firstOrNull { it.name.equals(value.asString, true) } ?: ConditionType.Unknown
    }
}
