package com.torlanix.base.config

/** The home page theme: the latest layout or the old one. */
enum class ThemeStyle {
    Latest, Old;

    companion object {
        fun from(name: String?): ThemeStyle = entries.firstOrNull { it.name == name } ?: Latest
    }
}
