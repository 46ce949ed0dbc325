/*
 * Enum of two custom UI screen kinds: Home and SideBar.
 */
package com.torlanix.data.model.customui.type


enum class CustomUIScreenType {
    Home, SideBar
}
