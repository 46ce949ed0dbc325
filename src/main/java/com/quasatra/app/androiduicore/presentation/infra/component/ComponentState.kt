/*
 * Holds what one UI component needs to render and react. That covers identity, click and link
 * data, visibility, template layout and areas, styles, content nodes, actions and an optional
 * machine context. Every field has a default, so an empty state can be built with no arguments and
 * filled through copy.
 */
package com.quasatra.app.androiduicore.presentation.infra.component

import com.quasatra.app.morpheus.machine.infra.component.ComponentContext
import com.quasatra.app.morpheus.model.aggregate.TemplateArea
import com.quasatra.app.morpheus.model.valueobject.DCActionRaw
import com.quasatra.app.morpheus.model.valueobject.DCNode
import com.quasatra.app.morpheus.model.valueobject.ElementModel
import com.quasatra.app.morpheus.model.valueobject.Style

import payload.ActionPayload

/**
 * As a data class, equals and copy cover every field, context included. visible defaults to true
 * but may be null, so a null check is separate from false.
 */
data class ComponentState(
    val id: String = "",
    val name: String = "",
    val componentId: String = "",
    val componentNameSpace: String = "",
    val clickEvents: List<String>? = null,
    val actionPayload: ActionPayload? = null,
    val hrefValue: String? = null,
    val visible: Boolean? = true,
    val templateId: String = "",
    val data: Map<String, ElementModel> = mapOf(),
    val properties: Map<String, ElementModel>? = mapOf(),
    val areaTemplate: List<List<String>> = listOf(),
    val area: Map<String, TemplateArea> = mapOf(),
    val style: Map<String, Style> = mapOf(),
    val content: Map<String, DCNode> = mapOf(),
    val channelName: String? = null,
    val actionMap: Map<String, DCActionRaw> = mapOf(),

    val context: ComponentContext? = null,
    val selfStyle: Style ?= null,
)
