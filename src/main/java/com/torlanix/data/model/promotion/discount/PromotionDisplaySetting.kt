/*
 * Promotion display settings; Unknown is just a constant, never an automatic fallback.
 */
package com.torlanix.data.model.promotion.discount


enum class PromotionDisplaySetting {
    Unknown, Member
}
