package com.quasatra.app.morpheus.model.valueobject

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonPrimitive

/** The style of an element, a component or a page, as its config gives it; every part is optional. */
@Serializable
data class Style(
    val background: Background? = null,
    val border: Border? = null,
    val radius: Radius? = null,
    val boxShadow: Shadow? = null,
    val margin: Spacing? = null,
    val spacing: Spacing? = null,
    val sizing: Sizing? = null,
    val mesh: MeshPosition? = null,
    val justify: String? = null,
    val items: String? = null,
    val textStyle: TextStyle? = null,
)

/** A colour as "#rrggbb" and its opacity from 0 to 1. */
@Serializable
data class Color(val value: String? = null, val opacity: Double? = null)

/** A background colour and image url. */
@Serializable
data class Background(val color: Color? = null, val image: String? = null)

/** Border widths in dp, per axis or per side, and the border colour. */
@Serializable
data class Border(
    val horizontal: Double = 0.0,
    val vertical: Double = 0.0,
    val top: Double? = null,
    val left: Double? = null,
    val bottom: Double? = null,
    val right: Double? = null,
    val color: Color? = null,
)

/** Corner radii in dp. */
@Serializable
data class Radius(
    val topStart: Double = 0.0,
    val topEnd: Double = 0.0,
    val bottomEnd: Double = 0.0,
    val bottomStart: Double = 0.0,
)

/** A drop shadow: offset and blur in dp, and its colour. */
@Serializable
data class Shadow(
    val offsetX: Double = 0.0,
    val offsetY: Double = 0.0,
    val blurRadius: Double = 0.0,
    val color: Color? = null,
)

/** Space in dp, per side or per axis; a side given wins over its axis. */
@Serializable
data class Spacing(
    val left: Double? = null,
    val top: Double? = null,
    val right: Double? = null,
    val bottom: Double? = null,
    val horizontal: Double? = null,
    val vertical: Double? = null,
)

/** Width and height, each "auto", pixels ("120" or "120px") or a percentage ("50%"). */
@Serializable
data class Sizing(
    @Serializable(with = SizeUnitSerializer::class) val width: SizeUnit? = null,
    @Serializable(with = SizeUnitSerializer::class) val height: SizeUnit? = null,
)

/** A size in one of the units the style allows. */
sealed class SizeUnit
object AutoSizeUnit : SizeUnit()
data class PixelSizeUnit(val value: Double) : SizeUnit()
data class PercentSizeUnit(val value: Float) : SizeUnit()
data class UnknownSizeUnit(val value: String) : SizeUnit()

/** Reads a size written as a number or as text ("auto", "120px", "50%"). */
object SizeUnitSerializer : KSerializer<SizeUnit> {
    override val descriptor = PrimitiveSerialDescriptor("SizeUnit", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): SizeUnit {
        val primitive = (decoder as JsonDecoder).decodeJsonElement().jsonPrimitive
        primitive.doubleOrNull?.let { return PixelSizeUnit(it) }
        val text = primitive.content.trim()
        return when {
            text == "auto" -> AutoSizeUnit
            text.endsWith("%") -> text.dropLast(1).toFloatOrNull()?.let { PercentSizeUnit(it) }
            text.endsWith("px") -> text.dropLast(2).toDoubleOrNull()?.let { PixelSizeUnit(it) }
            else -> null
        } ?: UnknownSizeUnit(text)
    }

    override fun serialize(encoder: Encoder, value: SizeUnit) = encoder.encodeString(
        when (value) {
            AutoSizeUnit -> "auto"
            is PixelSizeUnit -> "${value.value}px"
            is PercentSizeUnit -> "${value.value}%"
            is UnknownSizeUnit -> value.value
        }
    )
}

/** Where an element sits in a mesh: its first and last column and row. */
@Serializable
data class MeshPosition(val colStart: Int? = null, val colEnd: Int? = null, val rowStart: Int? = null, val rowEnd: Int? = null)

/** Text size, weight and colour. */
@Serializable
data class TextStyle(val fontSize: Double? = null, val color: Color? = null, val fontWeight: Double? = null)

/** An action that an event runs: the channel and event it publishes, the payload and its mapping rules. */
@Serializable
data class DCActionRaw(
    val channel: String? = null,
    val event: String? = null,
    val payload: Map<String, kotlinx.serialization.json.JsonElement>? = null,
    val payloadMapping: List<String>? = null,
)
