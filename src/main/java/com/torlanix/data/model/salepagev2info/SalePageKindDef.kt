/*
 * Sale page kind; from() matches case-insensitively, so "exclusive" gives EXCLUSIVE, otherwise
 * Normal.
 */
package com.torlanix.data.model.salepagev2info


enum class SalePageKindDef {
    Normal, Hidden, EXCLUSIVE;
    companion object {
        @JvmStatic fun from(value: String?): SalePageKindDef = values().firstOrNull { it.name.equals(value, true) } ?: Normal
    }
}
