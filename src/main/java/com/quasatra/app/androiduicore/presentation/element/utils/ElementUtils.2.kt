@file:JvmName("ElementUtilsKt")
@file:JvmMultifileClass

package com.quasatra.app.androiduicore.presentation.element.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import com.quasatra.app.androiduicore.misc.ConstructorPropertyLookup
import com.quasatra.app.androiduicore.presentation.context.wrapper.KClassResolver
import com.quasatra.app.androiduicore.presentation.hoc.event.LocalEventContext
import com.quasatra.app.androiduicore.presentation.infra.component.ComponentState
import com.quasatra.app.androiduicore.ui.element.DCElementUIInfo
import com.quasatra.app.morpheus.model.valueobject.BoxElementModel
import com.quasatra.app.morpheus.model.valueobject.ElementModel
import com.quasatra.app.morpheus.model.valueobject.IconElementModel
import com.quasatra.app.morpheus.model.valueobject.ImageElementModel
import com.quasatra.app.morpheus.model.valueobject.Style
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.reflect.full.memberProperties
import kotlinx.serialization.json.JsonElement as j_2

/**
 * Returns null until the background load finishes, so callers must handle a missing result on the
 * first compositions.
 */
@Composable
fun getElementUIInfo(elementRef: String, localComponentUIState: ComponentState, elementId: String, style: Style?, mappedRuleResult: j_2? = null): DCElementUIInfo? {
    // Read during composition because composition locals cannot be read inside the produceState
    // coroutine.
    val componentEventContext = LocalEventContext.current

    // Keyed on elementId and mappedRuleResult only; a change to elementRef, state or style alone
    // does not restart the load.
    val elementUIInfo = produceState<DCElementUIInfo?>(null, elementId, mappedRuleResult) {
        // Loading runs off the main thread so composition is not blocked.
        value = withContext(Dispatchers.Default) {
            loadElementUIInfo(elementRef, localComponentUIState, elementId, mappedRuleResult, style)
        }
    }.value

    return elementUIInfo
}

/**
 * Merges the state values with the prop values of a given model such that any state values are available by default, but
 * individual attributes from props can be used if the state values are not there.
 */
internal fun mergeBoxElementModel(componentState: ComponentState, elementName: String): ElementModel?
{
    val state = componentState.data[elementName] as? BoxElementModel
    // Props are looked up by the name held in the state's properties field; with no state, the
    // empty key is used.
    val props = componentState.properties?.get(state?.properties ?: "") as? BoxElementModel

    // With no matching props the state model is returned unchanged, which may itself be null.
    return props?.let { props ->
        // Merge state and props: state values first, props as fallback
        val merged = state?.let { state ->
            val prop = BoxElementModel::class.memberProperties.associateBy { it.name }
            // Rebuilding goes through the primary constructor, so every constructor parameter
            // needs a matching member property.
            val propsConstructor = KClassResolver.toKotlinClass(BoxElementModel::class.java)
            val propParams = propsConstructor.parameters
            val propsArgMap = propParams.associateWith {
                val property = ConstructorPropertyLookup.findProperty(it, prop)
                // Per field, a non-null state value wins, otherwise the props value is used; a
                // field null in both stays null.
                property.get(state) ?: property.get(props)
            }
            propsConstructor.callBy(propsArgMap) as ElementModel?
        }
        // When state is null the props model is returned as is.
        if (state != null) merged else props
    } ?: state
}

/**
 * Merges the state values with the prop values of a given model such that any state values are available by default, but
 * individual attributes from props can be used if the state values are not there.
 */
internal fun mergeImageElementModel(componentState: ComponentState, elementName: String): ElementModel?
{
    val state = componentState.data[elementName] as? ImageElementModel
    // Same lookup as the box variant: the props key comes from the state model.
    val props = componentState.properties?.get(state?.properties ?: "") as? ImageElementModel

    return props?.let { props ->
        // Merge state and props: state values first, props as fallback
        val merged = state?.let { state ->
            val prop = ImageElementModel::class.memberProperties.associateBy { it.name }
            val propsConstructor = KClassResolver.toKotlinClass(ImageElementModel::class.java)
            val propParams = propsConstructor.parameters
            val propsArgMap = propParams.associateWith {
                val property = ConstructorPropertyLookup.findProperty(it, prop)
                // State first, props as fallback, field by field.
                property.get(state) ?: property.get(props)
            }
            propsConstructor.callBy(propsArgMap) as ElementModel?
        }
        if (state != null) merged else props
    } ?: state
}

/**
 * Merges the state values with the prop values of a given model such that any state values are available by default, but
 * individual attributes from props can be used if the state values are not there.
 */
internal fun mergeIconElementModel(componentState: ComponentState, elementName: String): ElementModel?
{
    val state = componentState.data[elementName] as? IconElementModel
    // Same lookup as the box variant: the props key comes from the state model.
    val props = componentState.properties?.get(state?.properties ?: "") as? IconElementModel

    return props?.let { props ->
        // Merge state and props: state values first, props as fallback
        val merged = state?.let { state ->
            val prop = IconElementModel::class.memberProperties.associateBy { it.name }
            val propsConstructor = KClassResolver.toKotlinClass(IconElementModel::class.java)
            val propParams = propsConstructor.parameters
            val propsArgMap = propParams.associateWith {
                val property = ConstructorPropertyLookup.findProperty(it, prop)
                // State first, props as fallback, field by field.
                property.get(state) ?: property.get(props)
            }
            propsConstructor.callBy(propsArgMap) as ElementModel?
        }
        if (state != null) merged else props
    } ?: state
}
