/*
 * Builds one immutable ComponentState from a component's context when the holder is constructed.
 * The constructor reads the component config, its template looked up by templateId, and the
 * processors listed in processorIds. It flattens them into plain fields, an action map and a
 * dotted namespace. It does all of this once in init, so a changed context needs a new
 * ComponentUIState. A null context gives empty strings and maps and a single empty template row.
 */
package com.quasatra.app.androiduicore.presentation.infra.component

import androidx.compose.runtime.Stable
import com.quasatra.app.morpheus.DCConfigParserUtils
import com.quasatra.app.morpheus.machine.infra.component.ComponentContext
import com.quasatra.app.morpheus.model.aggregate.DCProcessorRaw
import com.quasatra.app.morpheus.model.valueobject.ComponentElementModel
import com.quasatra.app.morpheus.model.valueobject.DCActionRaw

@Stable
class ComponentUIState(
    val context: ComponentContext? = null,
    val isProcessing: Boolean = true,
    private val parentComponentNameSpace: String = "",
) {
    /**
     * Assigned only in init; every field comes from context, its config and the template resolved
     * from it.
     */
    val componentState: ComponentState

    init {
        val config = context?.config
        val id = config?.component?.templateId.orEmpty()
        val templateRaw = DCConfigParserUtils.getTemplateByComponentConfig(id, config)

        // Keys are "channelName.actionKey", for example channel "cart" with action "add" gives
        // "cart.add". A later processor with the same channel and key overwrites an earlier one.
        val actions: MutableMap<String, DCActionRaw> = mutableMapOf()
        config?.component?.processorIds?.forEach { id ->
            val processorRaw: DCProcessorRaw =
                config.deps[id] as DCProcessorRaw

            processorRaw.actions.forEach { (key, value) ->
                if (value != null) {
                    actions["${processorRaw.channelName}.${key}"] = value
                }
            }
        }

        val namespace = config?.component?.name
        val nameSpace =
            if (parentComponentNameSpace.isEmpty()) {
                namespace ?: ""
            } else {
                // Parent "page" and component "card" give "page.card". A null component name
                // leaves just the parent namespace.
                listOfNotNull(parentComponentNameSpace, namespace)
                    .joinToString(".")
            }

        // Safe cast: a missing or differently typed "_self" entry makes hrefValue, visible,
        // clickEvents and actionPayload all null rather than failing.
        val selfElementModel = config?.component?.data?.get("_self") as? ComponentElementModel

        val hrefValue = selfElementModel?.hrefValue
        val visible = selfElementModel?.visible
        val clickEvents = selfElementModel?.clickEvents
        val actionPayload = selfElementModel?.actionPayload

        val contentId = context?.id.orEmpty()

        val name = config?.component?.name.orEmpty()

        val componentId = config?.component?.id.orEmpty()

        val templateId = config?.component?.templateId.orEmpty()

        val data = config?.component?.data.orEmpty()

        val properties = config?.component?.properties.orEmpty()

        // Without a template the layout is a single empty row
        val areaTemplates = templateRaw?.areasTemplate ?: listOf(emptyList())

        val area = templateRaw?.area.orEmpty()

        val templateStyle = templateRaw?.style.orEmpty()

        val templateContent = templateRaw?.content.orEmpty()

        val channelName = config?.component?.channelName

        val contextInfo = context

        // Null both when there is no template and when the template style has no "_self" key.
        val selfStyle = templateRaw?.style?.get("_self")

        componentState = ComponentState(
            id = contentId,
            name = name,
            componentId = componentId,
            componentNameSpace = nameSpace,
            clickEvents = clickEvents,
            actionPayload = actionPayload,
            hrefValue = hrefValue,
            visible = visible,
            templateId = templateId,
            data = data,
            properties = properties,
            areaTemplate = areaTemplates,
            area = area,
            style = templateStyle,
            content = templateContent,
            channelName = channelName,
            actionMap = actions,
            context = contextInfo,
            selfStyle = selfStyle
        )
    }
}
