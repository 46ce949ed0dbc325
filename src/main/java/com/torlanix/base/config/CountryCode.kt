/*
 * Country codes with a case-insensitive lookup that falls back to None for unknown codes.
 */
package com.torlanix.base.config

import java.util.Locale

enum class CountryCode(val value: String) {
    Tw("tw"),
    Hk("hk"),
    My("my"),
    Px("px"),
    None("none");

    companion object {
        fun fromCode(code: String) = findByType(code)

        /**
         * Both sides are lowercased with Locale.ROOT, so "HK" gives Hk, and "fr" gives None.
         */
        fun findByType(type: String) =
            CountryCode.values().firstOrNull { country ->
                country.value.lowercase(Locale.ROOT) == type.lowercase(
                    Locale.ROOT
                )
            } ?: None
    }
}
