/*
 * Mirrors the CMS sidebar module's JSON so Gson can read which sidebar menus are switched on and
 * what the custom link and activity menus show. Attributes groups three on/off switches with the
 * contents of the activity and custom link menus. CustomLink nests itself through its second-level
 * list, so links form a tree. Titles of the custom link menu and its links are wrapped in Text,
 * while the activity menu carries plain strings.
 */
package com.torlanix.data.model.cms.attribute.customsidebar

import com.google.gson.annotations.SerializedName

/** CMS sidebar module. */
data class CmsSidebarInfo(
    @SerializedName("Attributes")
    val attributes: Attributes? = null
) {
    /** Sidebar menu switches: the custom link, category and activity menus, and their titles. */
    class Attributes(
        @SerializedName("CustomLinkListMenuSwitch") private val customLinkListMenuSwitch: MenuSwitch? = null,
        @SerializedName("CategoryMenuSwitch") private val categoryMenuSwitch: MenuSwitch? = null,
        @SerializedName("ActivityMenuSwitch") private val activityMenuSwitch: MenuSwitch? = null,
        @SerializedName("ActivityMenu") private val activityMenu: ActivityMenu? = null,
        @SerializedName("CustomLinkListMenu") private val customLinkListMenu: CustomLinkListMenu? = null,
    ) {
        /**
         * These getters return the private fields as read, so each one is null when the JSON
         * leaves its key out.
         */
        fun getCustomLinkListMenuSwitch() = customLinkListMenuSwitch
        fun getCategoryMenuSwitch() = categoryMenuSwitch
        fun getActivityMenuSwitch() = activityMenuSwitch
        fun getActivityMenu() = activityMenu
        fun getCustomLinkListMenu() = customLinkListMenu
    }

    /**
     * isTurnOn stays false unless the JSON sets it.
     */
    class MenuSwitch(@SerializedName("IsTurnOn") val isTurnOn: Boolean = false)

    class ActivityMenu(
        @SerializedName("Title") private val title: String? = null,
        @SerializedName("Caption") private val caption: String? = null,
    ) {
        fun getTitle() = title
        fun getCaption() = caption
    }

    /**
     * Titles arrive as an object holding a Text field, not as a bare string.
     */
    class Text(@SerializedName("Text") val text: String? = null)

    /** The custom link menu: its title and its first-level links. */
    class CustomLinkListMenu(
        @SerializedName("Title") val title: Text = Text(),
        @SerializedName("CustomSideBarFirstLevel") val customSideBarFirstLevel: List<CustomLink>? = null,
    )

    /** A custom link: its title, its url and the links below it. */
    class CustomLink(
        @SerializedName("Title") val title: Text = Text(),
        @SerializedName("Url") val url: String? = null,
        @SerializedName("CustomSideBarSecondLevel") val customSideBarSecondLevel: List<CustomLink>? = null,
    )
}
