package com.quasatra.app.morpheus.model.valueobject

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A node of a component template's content tree, keyed by element id in the template. */
@Serializable
sealed class DCNode

/** A node whose children are a fixed list of element ids, rendered in order. */
@Serializable
@SerialName("distinct")
data class DistinctNode(val content: List<String> = emptyList()) : DCNode()

/** A node whose single child element id is repeated once per record of a data source. */
@Serializable
@SerialName("duplicate")
data class DuplicateNode(val content: String = "") : DCNode()
