/*
 * from() matches names ignoring case: "percent1" gives Percent1; null or unknown text gives null.
 */
package com.torlanix.data.model.promotion.v3


enum class PromotionEngineTypeEnum {
    Amount1, Amount2, Percent1, Percent2;
    companion object {
        @JvmStatic fun from(value: String?): PromotionEngineTypeEnum? = values().firstOrNull { it.name.equals(value, true) }
    }
}
