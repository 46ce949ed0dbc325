/*
 * Reads a field given as a JSON array, as a single primitive or as null into a list of strings.
 * Writing always produces a plain array, so "a" is read as ["a"] and written back as ["a"].
 */
package com.quasatra.app.morpheus.misc.serializetion

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.jsonPrimitive

/** Reads a field that is either one string or a list of strings as a list of strings. */
object StringUnionSerializer : KSerializer<List<String>> {
    private val listSerializer = ListSerializer(String.serializer())
    override val descriptor = listSerializer.descriptor

    /**
     * Each array item must be a primitive, and a nested array or object throws. Numbers keep their
     * text, so [1, "b"] reads as ["1", "b"].
     */
    override fun deserialize(decoder: Decoder): List<String> =
        when (val element = (decoder as JsonDecoder).decodeJsonElement()) {
            is JsonArray -> element.map { it.jsonPrimitive.content }
            is JsonNull -> emptyList()
            else -> listOf(element.jsonPrimitive.content)
        }

    override fun serialize(encoder: Encoder, value: List<String>) = listSerializer.serialize(encoder, value)
}
