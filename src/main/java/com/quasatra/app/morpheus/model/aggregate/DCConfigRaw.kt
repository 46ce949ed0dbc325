package com.quasatra.app.morpheus.model.aggregate

import com.quasatra.app.morpheus.misc.serializetion.json
import com.quasatra.app.morpheus.model.valueobject.DCActionRaw
import com.quasatra.app.morpheus.model.valueobject.DCNode
import com.quasatra.app.morpheus.model.valueobject.ElementModel
import com.quasatra.app.morpheus.model.valueobject.Style
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/** The Design Cloud settings of one shop domain: its workspace, whether it is on and its home page. */
@Serializable
data class DCReadInitConfigTypeRaw(
    val workspaceId: String? = null,
    val isAvailable: Boolean? = false,
    val homePageMeta: HomePageMetaRaw? = null,
) {
    @Serializable
    data class HomePageMetaRaw(val existHomePage: Boolean = false, val homePagePath: String? = null)
}

/** An entry of a config's deps: a component, a processor or a template, told apart by "type". */
@Serializable
sealed class DCDepRaw

/** A component: its template, the data of its elements, shared element properties and its processors. */
@Serializable
@SerialName("component")
data class DCComponentRaw(
    val id: String = "",
    val name: String? = null,
    val templateId: String = "",
    val channelName: String? = null,
    val processorIds: List<String>? = null,
    val data: Map<String, @Serializable(with = ElementModelSerializer::class) ElementModel> = emptyMap(),
    val properties: Map<String, @Serializable(with = ElementModelSerializer::class) ElementModel>? = null,
) : DCDepRaw()

/** The actions a component's events run, by action name, published on channelName. */
@Serializable
@SerialName("processor")
data class DCProcessorRaw(
    val id: String = "",
    val channelName: String = "",
    val actions: Map<String, DCActionRaw?> = emptyMap(),
) : DCDepRaw()

/** A component's layout: rows of area ids, each area showing one node of content, and styles by id. */
@Serializable
@SerialName("template")
data class DCTemplateRaw(
    val id: String = "",
    val areasTemplate: List<List<String>>? = null,
    val area: Map<String, TemplateArea> = emptyMap(),
    val style: Map<String, Style> = emptyMap(),
    val content: Map<String, DCNode> = emptyMap(),
) : DCDepRaw()

/** One area of a template and the content node it shows. */
@Serializable
data class TemplateArea(val content: String? = null)

/** A page: rows of area ids, the components in each area, its styles and the meta it publishes. */
@Serializable
data class DCPageRaw(
    val id: String = "",
    val meta: JsonObject? = null,
    val channelName: String? = null,
    val areasTemplate: List<List<String>>? = null,
    val area: Map<String, Area> = emptyMap(),
    val meshArea: MeshArea? = null,
    val component: Map<String, Component> = emptyMap(),
    val style: Map<String, Style> = emptyMap(),
)

/** One area of a page and the keys of the page's components placed in it. */
@Serializable
data class Area(val component: List<String>? = null)

/** A component placed on a page, by component id. */
@Serializable
data class Component(val id: String = "", val name: String? = null)

/** A page laid out as a mesh of columns by rows. */
@Serializable
data class MeshArea(val columns: Int? = null, val rows: Int? = null)

/** The page shown at a route, with the components, processors and templates it depends on. */
@Serializable
data class DCReadRouteRelatedTypeRaw(
    val page: DCPageRaw? = null,
    val deps: Map<String, DCDepRaw> = emptyMap(),
)

/** A page by id, with its deps. */
@Serializable
data class DCReadPageRelatedTypeRaw(
    val page: DCPageRaw? = null,
    val deps: Map<String, DCDepRaw> = emptyMap(),
)

/** A component by id, with its deps. */
@Serializable
data class DCReadComponentRelatedTypeRaw(
    val component: DCComponentRaw? = null,
    val deps: Map<String, DCDepRaw> = emptyMap(),
) {
    fun toJsonString(): String = json.encodeToString(serializer(), this)
}

/** The pages found by tag. */
@Serializable
data class DCReadTagRelatedTypeRaw(val data: List<DCReadTagRelatedTypeRawData> = emptyList())

/** A page found by tag, with its deps. */
@Serializable
data class DCReadTagRelatedTypeRawData(
    val tag: String? = null,
    val page: DCPageRaw? = null,
    val deps: Map<String, DCDepRaw> = emptyMap(),
)

/** The route that a URL path matches, with the values of the route's parameters. */
@Serializable
data class DCRouteMatched(
    val path: String? = null,
    val pageId: String? = null,
    val params: Map<String, String> = emptyMap(),
)
