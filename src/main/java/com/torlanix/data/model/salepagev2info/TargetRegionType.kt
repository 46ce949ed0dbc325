/*
 * Target region type; from() returns null, not a default, when no name matches.
 */
package com.torlanix.data.model.salepagev2info


enum class TargetRegionType {
    CountryRegion;
    companion object {
        @JvmStatic fun from(value: String?): TargetRegionType? = values().firstOrNull { it.name.equals(value, true) }
    }
}
