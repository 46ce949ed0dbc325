/*
 * Turns a JSON primitive into a DisplayProp and back. Reading makes a Number when the primitive is
 * unquoted and parses as a double, and a Text from its content otherwise. Writing sends a Number
 * as a JSON double and a Text as a JSON string.
 */
package com.quasatra.app.morpheus.misc.serializetion

import com.quasatra.app.morpheus.model.valueobject.DisplayProp
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonPrimitive

/** Reads a display size written either as a JSON number or as a string, and writes it back the same way. */
object DisplayPropSerializer : KSerializer<DisplayProp> {
    override val descriptor = PrimitiveSerialDescriptor("DisplayProp", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): DisplayProp {
        // This needs the Json format, and the value must be a primitive: an object or array throws
        // here.
        val primitive = (decoder as JsonDecoder).decodeJsonElement().jsonPrimitive
        // The isString check keeps a quoted "120" as Text("120"), while an unquoted 120 becomes
        // Number(120.0). An unquoted true has no double value and becomes Text("true").
        val number = if (primitive.isString) null else primitive.doubleOrNull
        return if (number != null) DisplayProp.Number(number) else DisplayProp.Text(primitive.content)
    }

    override fun serialize(encoder: Encoder, value: DisplayProp) = when (value) {
        is DisplayProp.Number -> encoder.encodeDouble(value.value)
        is DisplayProp.Text -> encoder.encodeString(value.value)
    }
}
