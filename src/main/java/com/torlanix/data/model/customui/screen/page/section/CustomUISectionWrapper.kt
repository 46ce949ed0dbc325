package com.torlanix.data.model.customui.screen.page.section

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.torlanix.data.model.customui.type.CustomUIAction
import java.lang.reflect.Type

/** A section of a custom UI page; its [sectionBaseInfo] says what it is and what a tap on it does. */
@JsonAdapter(CustomUISectionWrapper.Deserializer::class)
open class CustomUISectionWrapper(
    @SerializedName("SectionBaseInfo")
    val sectionBaseInfo: SectionBaseInfo = SectionBaseInfo(),
) {
    class SectionBaseInfo(
        @SerializedName("SectionId") val sectionId: String? = null,
        @SerializedName("SectionType") val sectionType: String? = null,
        @SerializedName("Action") val action: CustomUIAction? = null,
        @SerializedName("ActionMeta") val actionMeta: ActionMeta? = null,
    )

    /** The page a tap opens, for the actions that open a link. */
    class ActionMeta(@SerializedName("Url") val url: String? = null)

    class Text(@SerializedName("Text") val text: String? = null)

    /** Reads a section as the kind its section type names: a bar icon, a search bar, or a plain section. */
    class Deserializer : JsonDeserializer<CustomUISectionWrapper> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): CustomUISectionWrapper {
            val info: SectionBaseInfo = context.deserialize(json.asJsonObject.get("SectionBaseInfo"), SectionBaseInfo::class.java)
                ?: SectionBaseInfo()
            return when (info.sectionType) {
                "BarIcon" -> CustomUIBarIconData(info, context.deserialize(json.asJsonObject.get("CustomName"), Text::class.java))
                "SearchBar" -> CustomUISearchBarData(info)
                else -> CustomUISectionWrapper(info)
            }
        }
    }
}
