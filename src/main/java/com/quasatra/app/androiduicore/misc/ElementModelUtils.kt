/*
 * Combines element models by rebuilding them through the primary constructor, so non-null values
 * of one instance override another. mergeMappedRuleResult decodes a JSON rule result into the
 * model type first. mergeModels overlays a component's element model on its referenced property
 * model on Dispatchers.Default, and mergeModelsAsState exposes that result to Compose.
 */
package com.quasatra.app.androiduicore.misc

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import com.quasatra.app.androiduicore.presentation.infra.component.ComponentState
import com.quasatra.app.morpheus.misc.serializetion.json
import com.quasatra.app.morpheus.model.valueobject.ElementModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.serializer
import kotlin.reflect.full.memberProperties
import kotlin.reflect.full.primaryConstructor

// Builds a new instance via the primary constructor, taking each value from other and falling back to this
inline fun <reified T : Any> T.merge(other: T?): T {
    // With no other instance the receiver itself is returned, not a copy.
    if (other == null)
        return this

    val propsByName = T::class.memberProperties.associateBy { it.name }
    val primaryConstructor = T::class.primaryConstructor!!
    // Every primary-constructor parameter needs a same-named member property, or lookup throws;
    // each argument takes other's value unless it is null, so other.color = null with this.color =
    // red yields red.
    val args = primaryConstructor.parameters.associateWith { parameter ->
        val property = ConstructorPropertyLookup.lookup(parameter, propsByName)
        property.get(other) ?: property.get(this)
    }
    return primaryConstructor.callBy(args)
}

inline fun <reified T : ElementModel> T.mergeMappedRuleResult(
    mappedRuleResult: JsonElement? = null,
): T {
    return merge(
        if (mappedRuleResult == null || mappedRuleResult is JsonNull) {
            this
        } else {
            json.decodeFromJsonElement(
                json.serializersModule.serializer<T>(),
                mappedRuleResult
            )
        }
    )
}


suspend inline fun <reified T : ElementModel> mergeModels(
    componentState: ComponentState,
    elementName: String
): T? {
    return withContext(Dispatchers.Default) {
        // The safe cast yields null for a missing entry or one of another type, so either is
        // treated as absent.
        val initModel = componentState.data[elementName] as? T

        // if there exists a property model (like a style class on web), merge the init model into it, otherwise use init model
        val propertyModel = componentState.properties?.let { properties ->
            (properties[initModel?.properties ?: ""] as? T)?.let { _propertyModel ->
                initModel?.let {
                    _propertyModel.merge(it)
                } ?: _propertyModel
            }
        }

        propertyModel ?: initModel
    }
}

@JvmName("mergeModelsOf")
suspend inline fun <reified T : ElementModel> ComponentState.mergeModels(elementName: String): T? = mergeModels<T>(this, elementName)

@Composable
inline fun <reified T : ElementModel> mergeModelsAsState(
    componentState: ComponentState,
    elementName: String
): State<T?> {

    // Starts as null and recomputes whenever componentState or elementName changes.
    return produceState<T?>(initialValue = null, componentState, elementName) {
        value = mergeModels<T>(componentState, elementName)
    }
}
