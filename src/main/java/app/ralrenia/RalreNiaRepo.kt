/*
 * Builds the ordered entry list for a coupon selector from the cart held in
 * shoppingCartDataManager, and calls web services to calculate or dispatch a promo code.
 * fetchRalreNiaData reads the shipping, CyteRo and gift coupon lists off the current cart and maps
 * each coupon to a CouponSelectorWrapper with display texts and an unavailableReason. It also gets
 * the promo code entry through getPromoCodeInfo, which calls calculatePromoCode. Every method
 * except dispatchPromoCode reads shoppingCartDataManager, so that property must be assigned before
 * any of them runs.
 */
package app.ralrenia

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import shoppingcart.ShoppingCartApiClient
import cart.CheckoutSummaryView as tabCheckoutSummaryView
import shoppingcart.callbacks.ShoppingCartView
import com.torlanix.base.config.AppConfig2
import com.torlanix.data.model.cytero.DispatchCodeResponse
import com.torlanix.data.model.cytero.CyteRoCalculateTypeDef
import com.torlanix.data.model.promotion.v3.PromotionEngineTypeEnum
import com.torlanix.data.model.shoppingcart.promotion.ShoppingCartPromotionRequestSalePage
import com.torlanix.data.model.shoppingcart.promotion.promocode.ShoppingCartPromoCodeCalculateRequest
import com.torlanix.data.model.shoppingcart.promotion.promocode.ShoppingCartPromoCodeCalculateResponse
import com.torlanix.data.model.shoppingcart.promotion.promocode.ShoppingCartPromoCodeCalculateResult
import com.torlanix.data.model.shoppingcart.promotion.promocode.TargetType
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartData
import couponlist.CouponSelectorFormatter
import couponlist.CouponSelectorWrapper
import couponstatus.CouponStatusUtils
import couponstatus.CouponUsability
import couponstatus.CouponUsability.ECouponState
import couponstatus.CouponUsability.GiftCouponState
import couponstatus.CouponUsability.ShippingCouponState
import coupon.CouponType as ECouponType
import app.currency.CurrencyAmount
import app.launch.GuidHelper as DeviceIdentity
import cytero.CyteRoStrings
import app.resources.StringResources
import app.api2.WebApiClient
import java.math.BigDecimal

/**
 * Section titles use the constructor context, while every coupon text is resolved through
 * formatter.textHelper.context or formatter.context.
 */
@StabilityInferred(parameters = 0)
class RalreNiaRepo(
    private val context: Context,

    private val shoppingCartApiDelegate: ShoppingCartView,
) {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so the owner
     * must set it right after construction.
     */
    lateinit var shoppingCartDataManager: tabCheckoutSummaryView

    /** The cart data the member's coupon choice is written onto. */
    fun checkoutData() = shoppingCartDataManager

    /**
     * Suspends because getPromoCodeInfo may make a network call. It returns the promo code entry
     * first, then a titled section for each non-empty coupon kind, in the order shipping, CyteRo,
     * gift.
     */
    suspend fun fetchRalreNiaData(formatter: CouponSelectorFormatter): List<CouponSelectorWrapper> {
        // Computed once and passed to every CyteRo usability check below, so all CyteRo coupons
        // are judged against the same cart state.
        val isFirstPromoCode = CouponStatusUtils.isFirstPromoCode(getShoppingCartData())
        // Only coupons with IsOnline true are kept. A missing cart, cart data or list gives an
        // empty list through orEmpty.
        val cytero =
            shoppingCartDataManager.getShoppingCart()?.shoppingCartData?.cyteRoCouponDetailList?.filter { it.IsOnline }
                ?.map {
                    // The upper-bound text is added to the title only when the limit is above
                    // zero. A limit of zero or less adds nothing.
                    val maxLimitText =
                        if (it.getCyteRoMaxDiscountLimit().compareTo(BigDecimal.ZERO) > 0) {
                            formatter.textHelper.context.getString(
                                StringResources.shoppingcart_coupon_selector_upper_bound_limit,
                                CyteRoStrings.formatMaxDiscountLimit(formatter.textHelper.context, it)
                            )
                        } else ""

                    // A coupon counts as selected when the cart's selectedCyteRoSlaveId equals the
                    // coupon's Id (its slave id), not its CyteRoId.
                    CouponSelectorWrapper.CyteRo(
                        id = it.CyteRoId,
                        slaveId = it.Id,
                        title = CyteRoStrings.formatDiscount(formatter.textHelper.context, it) + maxLimitText,
                        isOffline = formatter.textHelper.getOfflineText(it.IsOffline),
                        couponDesc = it.TicketDisplayText,
                        useDesc = formatter.textHelper.getUseDescText(
                            it.getCalculateTypeDef() == CyteRoCalculateTypeDef.CyteRo,
                            it.IsApplicableForSomeProducts,
                            it.HasCyteRoUsingMinPrice,
                            it.CyteRoUsingMinPrice
                        ),
                        endDateMillis = it.UsingEndDateTime?.timeLong ?: 0,
                        unavailableReason = when (CouponUsability.check(isFirstPromoCode, it)) {
                            // An empty reason marks the coupon as usable for the sorting at the
                            // end. Any ECouponState not listed here falls into else and also gets
                            // an empty reason.
                            ECouponState.PromoCodeFirst -> formatter.textHelper.context.getString(
                                StringResources.shoppingcart_coupon_selector_unusable_hint_referral_code
                            )

                            ECouponState.NotMeetRange -> formatter.textHelper.context.getString(
                                StringResources.shoppingcart_coupon_selector_unusable_hint_unmapping
                            )

                            // A missing CyteRoMinPriceBalance is shown as zero. The amount is
                            // formatted with its currency symbol, for example a balance of 150
                            // fills the threshold hint with 150 plus the symbol.
                            ECouponState.NotAchieveMinPrice -> formatter.textHelper.context.getString(
                                StringResources.shoppingcart_coupon_selector_unusable_hint_threshold,
                                CurrencyAmount.create(it.CyteRoMinPriceBalance ?: BigDecimal.ZERO)
                                    .also { amount ->
                                        amount.showCurrencySymbol = true
                                    }.toString()
                            )

                            else -> ""
                        },
                        isSelected = shoppingCartDataManager.getShoppingCart()?.shoppingCartData?.selectedCyteRoSlaveId == it.Id
                    )
                }.orEmpty()

        // Unlike the CyteRo and gift lists, shipping coupons are not filtered by online state. A
        // missing id or slaveId becomes 0, and a missing isOffline is treated as true.
        val shipping =
            shoppingCartDataManager.getShoppingCart()?.shoppingCartData?.shippingCouponDetailList?.map {
                CouponSelectorWrapper.Shipping(
                    id = it.id ?: 0,
                    slaveId = it.slaveId ?: 0,
                    title = formatter.textHelper.getDiscountText(it),
                    isOffline = formatter.textHelper.getOfflineText(it.isOffline ?: true),
                    couponDesc = it.ticketDisplayText.orEmpty(),
                    useDesc = formatter.textHelper.getUseDescText(it),
                    endDateMillis = it.usingEndDateTime?.timeLong ?: 0,
                    unavailableReason = when (CouponUsability.checkShipping(it)) {
                        // This when has no else branch, so it must name every ShippingCouponState,
                        // and a new state needs its own branch here.
                        ShippingCouponState.NotMatchShippingProfile -> formatter.textHelper.context.getString(
                            StringResources.shoppingcart_coupon_selector_unusable_shipping_unacceptable
                        )

                        ShippingCouponState.NotMeetRange -> formatter.textHelper.context.getString(
                            StringResources.shoppingcart_coupon_selector_unusable_hint_unmapping
                        )

                        ShippingCouponState.NotAchieveMinPrice -> formatter.textHelper.context.getString(
                            StringResources.shoppingcart_coupon_selector_unusable_hint_threshold,
                            CurrencyAmount.create(it.cyteRoMinPriceBalance ?: BigDecimal.ZERO)
                                .also { amount ->
                                    amount.showCurrencySymbol = true
                                }.toString()
                        )

                        // A missing piece balance fills the hint with an empty string instead of a
                        // number.
                        ShippingCouponState.NotAchieveMinPiece -> formatter.textHelper.context.getString(
                            StringResources.shoppingcart_coupon_selector_unusable_hint_piece_threshold,
                            it.pieceThresholdBalance?.toString() ?: ""
                        )

                        // Usable is the only shipping state that gives an empty reason, so only
                        // these coupons sort into the usable group.
                        ShippingCouponState.Usable -> ""
                    },
                    isSelected = shoppingCartDataManager.getShoppingCart()?.shoppingCartData?.selectedShippingCyteRoSlaveId == it.slaveId
                )
            } ?: emptyList()

        // getIsOnline() == true also drops coupons whose online flag is null. Selection is read
        // from each gift coupon's own isSelected, not from a slave id stored on the cart.
        val gift =
            shoppingCartDataManager.getShoppingCart()?.shoppingCartData?.giftCyteRoCouponDetailList?.filter { it.getIsOnline() == true }
                ?.map {
                    // Every gift coupon gets the same fixed card title, and giftCouponType is the
                    // value that tells them apart.
                    CouponSelectorWrapper.Gift(
                        id = it.cyteRoId ?: 0,
                        slaveId = it.id ?: 0,
                        title = formatter.context.getString(StringResources.shoppingcart_coupon_selector_gift_coupon_card_title),
                        isOffline = formatter.textHelper.getOfflineText(it.isOffline ?: true),
                        couponDesc = it.ticketDisplayText.orEmpty(),
                        useDesc = if (it.hasCyteRoUsingMinPrice ?: false) {
                            // The threshold rule text appears only when hasCyteRoUsingMinPrice is
                            // true. A missing minimum price is shown as zero.
                            formatter.textHelper.context.getString(
                                StringResources.shoppingcart_coupon_selector_rule_gift_threshold,
                                CurrencyAmount.create(it.cyteRoUsingMinPrice ?: BigDecimal.ZERO)
                                    .also { amount ->
                                        amount.showCurrencySymbol = true
                                    }.toString()
                            )
                        } else {
                            ""
                        },
                        endDateMillis = it.usingEndDateTime?.timeLong ?: 0,
                        giftCouponType = ECouponType.fromTypeDef(it.cyteRoTypeDef),
                        unavailableReason = when (CouponUsability.checkGift(it)) {
                            // Like the shipping check, this when covers every GiftCouponState with
                            // no else branch.
                            GiftCouponState.NoStock -> formatter.textHelper.context.getString(
                                StringResources.shoppingcart_coupon_selector_unusable_gift_hint_no_stock
                            )

                            GiftCouponState.NotAchieveMinPrice -> formatter.textHelper.context.getString(
                                StringResources.shoppingcart_coupon_selector_unusable_hint_threshold,
                                CurrencyAmount.create(it.cyteRoMinPriceBalance ?: BigDecimal.ZERO)
                                    .also { amount ->
                                        amount.showCurrencySymbol = true
                                    }.toString()
                            )

                            GiftCouponState.Usable -> ""
                        },
                        isSelected = it.isSelected ?: false
                    )
                }.orEmpty()

        // Makes a promo code calculate request whenever the cart has a non-empty promo code, and
        // returns null otherwise.
        val orderPromoCode = getPromoCodeInfo()
        // At most one PromoCode entry is added, and only when the calculate result says isMatched
        // is true.
        val promoCode = arrayListOf<CouponSelectorWrapper.PromoCode>().apply {
            if (orderPromoCode != null && orderPromoCode.isMatched == true) {
                val promotionEngineType = PromotionEngineTypeEnum.from(orderPromoCode.promotionEngineType)
                val targetType = TargetType.from(orderPromoCode.targetType)
                // SalePage targets, and results flagged isExcludeTargetType, use the sale-page
                // strings. Shop targets use the all-products strings. Other targets get an empty
                // title. For example, target Shop with engine type Amount1 and ruleDiscount 100
                // uses the all_amount string with 100 and the currency symbol.
                val title = when {
                    targetType == TargetType.SalePage || orderPromoCode.isExcludeTargetType -> {
                        when (promotionEngineType) {
                            PromotionEngineTypeEnum.Amount1, PromotionEngineTypeEnum.Amount2 -> {
                                formatter.textHelper.context.getString(
                                    StringResources.shoppingcart_coupon_selector_referral_code_salepage_amount,
                                    CurrencyAmount.create(orderPromoCode.ruleDiscount).also {
                                        it.showCurrencySymbol = true
                                    }.toString()
                                )
                            }

                            // Percent types pass ruleDiscount as a Double to formatPercent, and a
                            // missing discount becomes 0.
                            PromotionEngineTypeEnum.Percent1, PromotionEngineTypeEnum.Percent2 -> {
                                formatter.textHelper.context.getString(
                                    StringResources.shoppingcart_coupon_selector_referral_code_salepage_percent,
                                    CyteRoStrings.formatPercent((orderPromoCode.ruleDiscount ?: BigDecimal.ZERO).toDouble(), formatter.textHelper.context)
                                )
                            }

                            else -> {
                                ""
                            }
                        }
                    }

                    targetType == TargetType.Shop -> {
                        when (promotionEngineType) {
                            PromotionEngineTypeEnum.Amount1, PromotionEngineTypeEnum.Amount2 -> {
                                formatter.textHelper.context.getString(
                                    StringResources.shoppingcart_coupon_selector_referral_code_all_amount,
                                    CurrencyAmount.create(orderPromoCode.ruleDiscount).also {
                                        it.showCurrencySymbol = true
                                    }.toString()
                                )
                            }

                            // Same percent formatting as the sale-page branch, but with the
                            // all-products string.
                            PromotionEngineTypeEnum.Percent1, PromotionEngineTypeEnum.Percent2 -> {
                                formatter.textHelper.context.getString(
                                    StringResources.shoppingcart_coupon_selector_referral_code_all_percent,
                                    CyteRoStrings.formatPercent((orderPromoCode.ruleDiscount ?: BigDecimal.ZERO).toDouble(), formatter.textHelper.context)
                                )
                            }

                            else -> {
                                ""
                            }
                        }
                    }

                    else -> ""
                }
                add(
                    CouponSelectorWrapper.PromoCode(
                        promoCode = orderPromoCode.promoCode.orEmpty(),
                        title = title
                    )
                )
            }
        }

        // Each section lists its usable coupons first, then the unusable ones
        return arrayListOf<CouponSelectorWrapper>().apply {
            // The promo code entry, if present, comes before every section and has no title of its
            // own.
            addAll(promoCode)
            // A section and its title are added only when that coupon kind has at least one entry.
            // Each filter keeps the original order within its group, so shipping coupons [A
            // unusable, B usable, C usable] come out as title, B, C, A.
            if (shipping.isNotEmpty()) {
                add(CouponSelectorWrapper.Title(title = context.getString(StringResources.shoppingcart_coupon_selector_title_shipping_coupon)))
                addAll(shipping.filter { it.unavailableReason.isEmpty() })
                addAll(shipping.filter { it.unavailableReason.isNotEmpty() })
            }
            // The CyteRo list has already been filtered to online coupons, so this section can be
            // empty even when the cart lists CyteRo coupons.
            if (cytero.isNotEmpty()) {
                add(CouponSelectorWrapper.Title(title = context.getString(StringResources.shoppingcart_coupon_selector_title_coupon)))
                addAll(cytero.filter { it.unavailableReason.isEmpty() })
                addAll(cytero.filter { it.unavailableReason.isNotEmpty() })
            }
            // Gift selection and usability are both taken from the coupon data itself, so no cart
            // id is compared here.
            if (gift.isNotEmpty()) {
                add(CouponSelectorWrapper.Title(title = context.getString(StringResources.shoppingcart_coupon_selector_title_gift_coupon)))
                addAll(gift.filter { it.unavailableReason.isEmpty() })
                addAll(gift.filter { it.unavailableReason.isNotEmpty() })
            }
        }
    }

    /**
     * Returns null when the cart has no promo code, when the code is empty, or when the calculate
     * call gives a null response. Otherwise it returns that response's data.
     */
    suspend fun getPromoCodeInfo(): ShoppingCartPromoCodeCalculateResult? {
        val promoCode = shoppingCartDataManager.getShoppingCart()?.shoppingCartData?.promoCodeInfo?.promoCode
        if (promoCode?.isNotEmpty() == true) {
            return calculatePromoCode(promoCode)?.data
        }
        return null
    }

    /**
     * Reads the cart again on every call, so callers see whatever cart shoppingCartDataManager
     * holds at that moment.
     */
    fun getShoppingCartData(): ShoppingCartData? {
        return shoppingCartDataManager.getShoppingCart()?.shoppingCartData
    }

    /**
     * Does not read the cart. The shop id, channel and app id come from AppConfig2, and the device
     * id is read under a fixed key. The result is the response body, or null when the service call
     * returns null.
     */
    suspend fun dispatchPromoCode(promoCode: String): DispatchCodeResponse? {
        val shopId = AppConfig2.getShopId()
        val guid = DeviceIdentity().get("com.torlanix.app.guid")
        val channel = AppConfig2.getChannelId()
        val app = AppConfig2.appId

        return WebApiClient.getWebApiService()
            .dispatchPromoCode(shopId, promoCode, guid, channel, app)?.body()
    }

    /**
     * Each request field reads the current cart through getShoppingCartData. A missing shop id or
     * selected shipping area becomes 0, and a missing pay type list becomes empty.
     */
    private suspend fun calculatePromoCode(promoCode: String): ShoppingCartPromoCodeCalculateResponse? {
        val promoCodeRequest = ShoppingCartPromoCodeCalculateRequest(
            shopId = getShoppingCartData()?.shopId?.toLong() ?: 0,
            areaId = getShoppingCartData()?.selectedShippingArea?.id ?: 0,
            telreMex = ShoppingCartPromotionRequestSalePage.from(getShoppingCartData()),
            promoCode = promoCode,
            payTypeList = getShoppingCartData()?.checkoutType?.originPayTypeList.orEmpty(),
        )

        // Returns the parsed response body as it is. getPromoCodeInfo unwraps its data field for
        // fetchRalreNiaData.
        return ShoppingCartApiClient.service
            .calculateShoppingCartPromoCode(promoCodeRequest).body()
    }
}
