package com.quasatra.app.morpheus.model.valueobject

import com.quasatra.app.morpheus.misc.serializetion.StringUnionSerializer
import kotlinx.serialization.Serializable
import payload.ActionPayload

/** Serialized element model for a text input. */
@Serializable
data class InputElementModel(
    override val elementType: String = "Input",
    val value: String? = null,
    val placeholder: String? = null,
    val clickEvents: List<String>? = null,
    val actionPayload: ActionPayload? = null,
    override val properties: String? = null,
    override val dataSource: String? = null,
    @Serializable(with = StringUnionSerializer::class)
    override val dataMapping: List<String>? = null,
    override val visible: Boolean = true,
    override val onAppear: OnAppear? = null,
) : ElementModel()
