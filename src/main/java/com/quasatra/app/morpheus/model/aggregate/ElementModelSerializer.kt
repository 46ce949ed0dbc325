/*
 * Chooses the concrete element model class from the "elementType" text of a JSON object, then
 * decodes the whole object with that class's generated serializer. The base class parses the
 * element first, calls selectDeserializer, and decodes the same element with the strategy it
 * returns, so this works only with the Json format. DCComponentRaw uses it for the values of its
 * data and properties maps. The elementType key stays in the object, and each model also reads it
 * into its own elementType field.
 */
package com.quasatra.app.morpheus.model.aggregate

import com.quasatra.app.morpheus.model.valueobject.BoxElementModel
import com.quasatra.app.morpheus.model.valueobject.ButtonElementModel
import com.quasatra.app.morpheus.model.valueobject.CarouselElementModel
import com.quasatra.app.morpheus.model.valueobject.ColumnElementModel
import com.quasatra.app.morpheus.model.valueobject.ComponentElementModel
import com.quasatra.app.morpheus.model.valueobject.ElementModel
import com.quasatra.app.morpheus.model.valueobject.GridElementModel
import com.quasatra.app.morpheus.model.valueobject.IconElementModel
import com.quasatra.app.morpheus.model.valueobject.ImageElementModel
import com.quasatra.app.morpheus.model.valueobject.InputElementModel
import com.quasatra.app.morpheus.model.valueobject.LinkElementModel
import com.quasatra.app.morpheus.model.valueobject.MeshAreaElementModel
import com.quasatra.app.morpheus.model.valueobject.RowElementModel
import com.quasatra.app.morpheus.model.valueobject.ScrollBoxElementModel
import com.quasatra.app.morpheus.model.valueobject.TextElementModel
import com.quasatra.app.morpheus.model.valueobject.VideoElementModel
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** Reads an element model as the model class its "elementType" names. */
object ElementModelSerializer : JsonContentPolymorphicSerializer<ElementModel>(ElementModel::class) {
    /**
     * Keys must match elementType exactly, including case. A model class that has no entry here
     * cannot be read through this serializer.
     */
    private val serializers: Map<String, KSerializer<out ElementModel>> = mapOf(
        "Box" to BoxElementModel.serializer(),
        "Button" to ButtonElementModel.serializer(),
        "Carousel" to CarouselElementModel.serializer(),
        "Column" to ColumnElementModel.serializer(),
        "Component" to ComponentElementModel.serializer(),
        "Grid" to GridElementModel.serializer(),
        "Icon" to IconElementModel.serializer(),
        "Image" to ImageElementModel.serializer(),
        "Input" to InputElementModel.serializer(),
        "Link" to LinkElementModel.serializer(),
        "MeshArea" to MeshAreaElementModel.serializer(),
        "Row" to RowElementModel.serializer(),
        "ScrollBox" to ScrollBoxElementModel.serializer(),
        "Text" to TextElementModel.serializer(),
        "Video" to VideoElementModel.serializer(),
    )

    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<ElementModel> {
        // An element that is not a JSON object throws here. A non-string elementType is read by
        // its content.
        val type = element.jsonObject["elementType"]?.jsonPrimitive?.content
        // A missing or unlisted type throws, naming the value it found. That error stops decoding
        // of the whole enclosing map rather than skipping the one entry.
        return serializers[type] ?: throw SerializationException("unknown elementType $type")
    }
}
