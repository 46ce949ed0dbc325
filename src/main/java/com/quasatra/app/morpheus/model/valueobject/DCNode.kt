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

/** A node with one child element id, shown once. */
@Serializable
@SerialName("single")
data class SingleNode(val content: String = "") : DCNode()

/** The slots of a carousel or scroll box: the node of its items and its previous/next buttons. */
@Serializable
@SerialName("slot")
data class SlotNode(val items: String = "", val prevItems: String? = null, val nextItems: String? = null) : DCNode()

/** The slots of a dropdown: the element shown as its value and the element listing its options. */
@Serializable
@SerialName("dropdown")
data class DropdownNode(val title: String? = null, val options: String? = null) : DCNode()

/** A component placed inside another component's template, by component id. */
@Serializable
@SerialName("component")
data class ComponentNode(val componentId: String = "") : DCNode()
