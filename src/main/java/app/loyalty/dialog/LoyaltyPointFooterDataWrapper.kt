/*
 * Input for the dialog: the two ratios drive convertPoints, maxDiscountPrice caps the amount,
 * totalPoints minus usedPoints is shown as remaining, and editableDiscountPrice prefills the
 * field.
 */
package app.loyalty.dialog

import java.math.BigDecimal

data class LoyaltyPointFooterDataWrapper(
    val displayType: RedeemDisplayType,
    val convertRatioPoint: BigDecimal, // 兌換抵用折抵點數
    val convertRatioDollar: BigDecimal, // 兌換抵用折抵金額
    val isUsing: Boolean,
    val maxDiscountPrice: BigDecimal,
    val totalPoints: BigDecimal, // 目前持有點數
    val usedPoints: BigDecimal, // 目前使用點數
    val promptDescription: String,
    val ruleDescription: String,
    val customDescription: String,
    val editableDiscountPrice: BigDecimal, // 本次折抵金額
    val editablePointsToBeUsed: BigDecimal // 本次兌換點數
)
