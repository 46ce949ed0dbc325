package com.torlanix.data.gson

import app.promotion2.ConditionDiscountType
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/** Reads a discount type from its name; an unknown or missing name is [ConditionDiscountType.Unknown]. */
class ConditionDiscountTypeEnumAdapter : JsonDeserializer<ConditionDiscountType> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?) =
        ConditionDiscountType.from(json?.takeIf { it.isJsonPrimitive }?.asString)
}
