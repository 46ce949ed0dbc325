/*
 * Draws one shipping choice in a checkout list as a radio row, filled from a ShippingTypeWrapper
 * by bind. bind sets the checked state first, then the fee texts, the display name and icon for
 * the profile type, and the coupon, shop promotion and payment promotion tag rows. It then writes
 * one delivery description line per delivery type that applies. The add methods only append
 * inflated rows to the tag and description containers. The row and its other-option link both
 * report taps through the CheckRadioClickListener set by setOnCheckRadioClickListener, passing the
 * wrapper from the latest bind.
 */
package app.shipping.radio

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import na.AppStrings
import res.ColorRes
import com.torlanix.base.config.BaseConfig
import com.torlanix.data.model.shoppingcart.v4.DeliveryType
import com.torlanix.data.model.shoppingcart.v4.FeeTypeDef
import com.torlanix.data.model.shoppingcart.v4.PayShippingPromotion
import com.torlanix.data.model.shoppingcart.v4.ShopShippingTypeDisplaySettingDetail
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.storelist.StoreListType
import app.launch.StringIds
import currency.CurrencyFormatter
import drawables.DrawableUtils
import java.math.BigDecimal
import shipping.ShippingProfileType
import app.payment.pxpay.ShippingTypeWrapper
import shippingtype.formatShippingFee
import app.resources.DrawableResIds
import app.resources.IdRes2
import app.resources.ShoppingCartLayoutIds
import app.resources.StringResources
import app.ui.common.RoundedBackgroundSpan
import spans.VerticalAlignImageSpan
import spans.replaceTagWithSpans
import spans.tagPattern
import storepicker.StoreListClickListener
import styledtext.TextBuilder
import styledtext.TextSource
import timeutil.DateRangeChecker
import app.util.TextUtils2
import util.viewLazy
import app.view.util.DensityUtils
import app.view.util.IconDrawableFactory
import app.view.util.StringChecks
import app.view.util.ThemeManager

/**
 * Row view built in code from the shipping radio layout; all content comes from bind and the
 * helpers it calls.
 */
class ShippingRadioView(context: Context) : ShippingOptionBase(context, null, 0) {

    /**
     * The presenter is handed this view and receives the row position on every bind.
     */
    private val presenter = ShippingRadioPresenter(this)

    // Views
    private val radioBtn by viewLazy(IdRes2.shipping_radio_btn, this)
    private val displayName by viewLazy(IdRes2.shipping_radio_displayname, this)
    private val icon by viewLazy(IdRes2.shipping_radio_icon, this)
    private val otherOption by viewLazy(IdRes2.shipping_radio_other_option, this)
    private val shippingDes by viewLazy(IdRes2.shipping_radio_description, this)
    private val shippingRadioTagLayout by viewLazy(IdRes2.shipping_radio_tag_layout, this)
    private val storePickUp by viewLazy(IdRes2.shipping_radio_store_pickup, this)
    private val totalFee by viewLazy(IdRes2.shipping_radio_totalfee, this)
    private val originalFee by viewLazy(IdRes2.shipping_radio_original_fee, this)
    private val discountHint by viewLazy(IdRes2.shipping_radio_discount_hint, this)
    private val recommendTag by viewLazy(IdRes2.shipping_radio_recommend_tag, this)

    /**
     * These typed accessors cast the id-found views on each use, so a layout whose view at one of
     * these ids has another type fails with a ClassCastException at the first access.
     */
    private val ShippingRadioView.radioBtnView get() = radioBtn as RadioButton
    private val ShippingRadioView.displayNameView get() = displayName as TextView
    private val ShippingRadioView.iconView get() = icon as ImageView
    private val ShippingRadioView.otherOptionView get() = otherOption as TextView
    private val ShippingRadioView.shippingDesView get() = shippingDes as LinearLayout
    private val ShippingRadioView.shippingRadioTagLayoutView get() = shippingRadioTagLayout as LinearLayout
    private val ShippingRadioView.storePickUpView get() = storePickUp as TextView
    private val ShippingRadioView.totalFeeView get() = totalFee as TextView
    private val ShippingRadioView.originalFeeView get() = originalFee as TextView
    private val ShippingRadioView.discountHintView get() = discountHint as TextView
    private val ShippingRadioView.recommendTagView get() = recommendTag as TextView

    /**
     * Stays null until setOnCheckRadioClickListener is called; taps before that do nothing.
     */
    private var checkRadioClickListener: CheckRadioClickListener? = null

    /**
     * Shared by the constructor and every add method that inflates tag and description rows.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    init {
        // With attachToRoot set to true, the layout's children are added straight into this view,
        // which is where the id lookups above resolve.
        inflater.inflate(ShoppingCartLayoutIds.shipping_radio_layout, this, true)
        gravity = Gravity.CENTER_VERTICAL
    }

    /**
     * Fills the whole row from one wrapper, with the steps in a fixed order. Display settings are
     * matched to delivery types by id, and shouldHideRecommend suppresses the recommend badge
     * whatever the data says.
     */
    override fun bind(
        position: Int,
        wrapper: ShippingTypeWrapper,
        displaySettingDetails: List<ShopShippingTypeDisplaySettingDetail>?,
        shouldHideRecommend: Boolean
    ) {
        presenter.position = position

        val isChecked = wrapper.checked
        // This runs before any description line is built, because addDeliveryDescription reads
        // isSelected to choose the colors of the pickup-date chip.
        setRadioCheckState(isChecked)
        val shippingTypeWrapper = wrapper.shippingType

        // The badge shows only when the caller does not suppress it and isRecommand is exactly
        // true; a null flag counts as false.
        setRecommendTag(
            !shouldHideRecommend &&
                shippingTypeWrapper?.isRecommand == true
        )

        // True when any delivery type is both selected and has enabledCombineTelriNexFee set to
        // true. In that case the struck-through original fee is never shown, even if the two fees
        // differ.
        val isThresholdDiscount =
            shippingTypeWrapper
                .deliveryTypeList
                .firstOrNull { it.isSelected == true && it.enabledCombineTelriNexFee == true } != null

        // The fees are compared as doubles, so 60.00 and 60 count as equal even though their
        // BigDecimal scales differ. For example, totalFee 45 and fee 60 with no threshold discount
        // shows 45 with 60 struck through; 60 and 60.00 shows only the total.
        if (shippingTypeWrapper.totalFee != null &&
                shippingTypeWrapper.totalFee.toDouble() != shippingTypeWrapper.fee?.toDouble() &&
                !isThresholdDiscount
        ) {
            showFeeWithOriginal(isChecked, shippingTypeWrapper.totalFee ?: BigDecimal.ZERO, shippingTypeWrapper.fee ?: BigDecimal.ZERO)
        } else {
            showTotalFee(isChecked, shippingTypeWrapper.totalFee ?: BigDecimal.ZERO)
        }

        // A null name becomes an empty string, and resolveWording later replaces empty text with
        // the profile type's own wording.
        val shippingProfileTypeStr = shippingTypeWrapper.name ?: ""

        when (ShippingProfileType.fromValue(shippingTypeWrapper.shippingProfileTypeDef)) {
            ShippingProfileType.LocationPickup -> {
                // An expanded wrapper opens the Domestic store list and a collapsed one opens the
                // Abroad list.
                val storeListType = if (wrapper.isExpanded) StoreListType.Domestic else StoreListType.Abroad
                showStorePickup(shippingProfileTypeStr, wrapper.checked, storeListType)
            }
            ShippingProfileType.Oversea -> {
                // Overseas rows take their name from the first delivery type rather than from the
                // wrapper name. With an empty list this is an empty string, which falls back to
                // the profile wording.
                val merchantDeliveryInfo = shippingTypeWrapper.deliveryTypeList?.firstOrNull()
                showProfileName(merchantDeliveryInfo?.typeName ?: "", wrapper.checked, ShippingProfileType.Oversea)
            }
            ShippingProfileType.RetailStorePickup -> setRetailStorePickupDisplayName(wrapper.checked)
            ShippingProfileType.RetailStoreDelivery -> setRetailStoreDeliveryDisplayName(wrapper.checked)
            ShippingProfileType.DigitalDelivery -> setDigitalDeliveryDisplayName(wrapper.checked)
            // Unknown profile types leave the name, icon and content description exactly as they
            // are.
            ShippingProfileType.Unknown -> {}
            else -> {
                showProfileName(shippingProfileTypeStr, wrapper.checked, ShippingProfileType.fromValue(shippingTypeWrapper.shippingProfileTypeDef))
            }
        }
        val couponDetail = wrapper.couponDetail
        // The coupon tag needs a delivery type with a non-zero coupon id. For overseas rows any
        // delivery type qualifies; for the others it must also be selected. The tag is added only
        // when the wrapper also carries coupon detail.
        val shippingCouponSlaveId =
            if (ShippingProfileType.fromValue(shippingTypeWrapper.shippingProfileTypeDef) == ShippingProfileType.Oversea) {
                shippingTypeWrapper.deliveryTypeList
                    .firstOrNull { it.shippingCouponSlaveId != 0L }
            } else {
                shippingTypeWrapper.deliveryTypeList
                    .firstOrNull { it.shippingCouponSlaveId != 0L && it.isSelected }
            }
        if (shippingCouponSlaveId != null) couponDetail?.let { cd -> addCouponTag(cd.ticketDisplayText ?: "") }

        // check if there's promote for this shippingTag
        val deliveryTypeIds = shippingTypeWrapper?.deliveryTypeList?.let {
            it
        } ?: emptyList()

        // Takes the first delivery type, in list order, that has an id matching some setting's
        // shopShippingTypeId. Later matches are ignored, so at most one shop promotion tag comes
        // from the display settings.
        var displaySettingDetail: ShopShippingTypeDisplaySettingDetail? = null
        if (displaySettingDetails != null) {
            for (deliveryTypeId in deliveryTypeIds) {
                displaySettingDetail =
                    displaySettingDetails.firstOrNull { deliveryTypeId.id != null && deliveryTypeId.id == it.shopShippingTypeId }
                if (displaySettingDetail != null) break
            }
        }

        // The setting counts only while its display end time is later than the current clock time,
        // so an expired setting adds no tag.
        if (displaySettingDetail != null && displaySettingDetail.displayEndDateTime.timeLong > DateRangeChecker.getCurrentTimeMillis()) {
            var tag = ""
            var msg = ""
            // With two or more display texts the first two become tag and message, and with one
            // there is a tag only. With none, a tag row with empty texts is still added.
            when {
                displaySettingDetail.displayText.size >= 2 -> {
                    tag = displaySettingDetail.displayText[0]
                    msg = displaySettingDetail.displayText[1]
                }
                displaySettingDetail.displayText.size >= 1 -> {
                    tag = displaySettingDetail.displayText[0]
                }
            }
            addPromoteTag(tag, displaySettingDetail.colorCode, msg)
        }

        // Each payment promotion adds its own tag row, in list order, after any coupon and shop
        // promotion tags.
        shippingTypeWrapper.payShippingPromotionList?.forEach {
            addPayShippingPromotion(it)
        }

        // Group the delivery types by temperature
        val normalTags: MutableList<DeliveryType> = ArrayList()
        // The three lists are concatenated in normal, refrigerator, freezer order, so description
        // lines follow that order. Delivery types with any other temperature value are left out of
        // deliveryTypes.
        val refrigeratorTags: MutableList<DeliveryType> = ArrayList()
        val freezerTags: MutableList<DeliveryType> = ArrayList()
        for (tag in shippingTypeWrapper.deliveryTypeList) {
            when (tag.temperatureTypeDef) {
                "Normal" ->
                    normalTags.add(tag)
                "Refrigerator" ->
                    refrigeratorTags.add(tag)
                "Freezer" ->
                    freezerTags.add(tag)
                else -> {
                    /* do nothing */
                }
            }
        }
        val deliveryTypes: MutableList<DeliveryType> = ArrayList()
        deliveryTypes.addAll(normalTags)
        deliveryTypes.addAll(refrigeratorTags)
        deliveryTypes.addAll(freezerTags)
        // The other-option link appears when any one temperature group has more than one entry.
        // For example, two normal types shows it, while one normal and one freezer type does not.
        // Retail store delivery never shows it.
        val showOtherShipping = (normalTags.size > 1 ||
            refrigeratorTags.size > 1 ||
            freezerTags.size > 1) &&
            ShippingProfileType.fromValue(shippingTypeWrapper.shippingProfileTypeDef) != ShippingProfileType.RetailStoreDelivery

        setOtherOption(showOtherShipping)

        when (ShippingProfileType.fromValue(shippingTypeWrapper.shippingProfileTypeDef)) {
            ShippingProfileType.Oversea -> {
                // Overseas rows describe only the first delivery type, and get(0) throws if the
                // list is empty. Weight billing is always on here, so the info icon and its tap
                // action are always added.
                val shippingWeightProfile = ShippingWeightProfile(shippingTypeWrapper.deliveryTypeList.get(0)?.id ?: -1, true, true)
                val shippingDescText = shippingTypeWrapper.deliveryTypeList.get(0).description
                val canBookingPickupDate = shippingTypeWrapper.deliveryTypeList.get(0).canBookingPickupDate()
                var desc = CurrencyFormatter.formatDescription(shippingDescText)
                if (shippingDescText.isNotEmpty()) {
                    // Append prefix and suffix parenthesis if there is delivery description data.
                    desc = context.getString(StringResources.shoppingcart_text_with_parentheses, desc)
                }
                // The overseas label is put in front of the formatted description, so the line is
                // never empty and is always added.
                addDeliveryDescription(
                    context.getString(StringIds.shoppingcart_shipping_oversea) + desc,
                    canBookingPickupDate,
                    shippingWeightProfile
                )
            }
            ShippingProfileType.RetailStorePickup,
            ShippingProfileType.RetailStoreDelivery -> {
                // Retail rows show only the first selected delivery type's formatted description,
                // with no pickup-date chip and no info icon. Nothing is added when none is
                // selected.
                val selectedDelivery = shippingTypeWrapper.deliveryTypeList.firstOrNull { it.isSelected }
                selectedDelivery?.let { selectedDeliveryData ->
                    addDeliveryDescription(
                        CurrencyFormatter.formatDescription(selectedDeliveryData.description),
                        false,
                        ShippingWeightProfile(-1, false, false)
                    )
                }
            }
            else -> {
                // Every selected delivery type in temperature order gets its own line. Only types
                // whose original fee type is weight billing get the info icon.
                deliveryTypes.forEach { data ->
                    if (data.isSelected) {
                        val isWeightBilling = data.originalFeeTypeDef == FeeTypeDef.WeightBilling.value
                        val shippingWeightProfile = ShippingWeightProfile(data.id ?: -1, isWeightBilling, false)
                        val shippingTypeName = data.typeName
                        val shippingDescText = data.description
                        val canBookingPickupDate = data.canBookingPickupDate()
                        var desc = CurrencyFormatter.formatDescription(shippingDescText)
                        if (shippingDescText.isNotEmpty()) {
                            // Append prefix and suffix parenthesis if there is delivery description data.
                            desc = context.getString(StringResources.shoppingcart_text_with_parentheses, desc)
                        }
                        addDeliveryDescription(
                            shippingTypeName + desc,
                            canBookingPickupDate,
                            shippingWeightProfile
                        )
                    }
                }
            }
        }

        // Both handlers capture the wrapper from this call, so a rebind with a new wrapper
        // replaces what the listener receives.
        otherOptionView.setOnClickListener {
            checkRadioClickListener?.onCheckRadioClick(wrapper)
        }

        setOnClickListener { // click whole item  to callback onCheckRadioClick
            checkRadioClickListener?.onCheckRadioClick(wrapper)
        }
    }

    /**
     * Builds one description line and appends it to the description container. An optional chip
     * prefix marks a bookable pickup date, and an info icon marks weight billing.
     */
    fun addDeliveryDescription(tag: String, canBookingPickupDate: Boolean, shippingWeightProfile: ShippingWeightProfile) {
        // It is inflated without a parent, so the XML root's layout parameters are dropped and
        // addView later applies the container's defaults.
        val deliveryDescItem = inflater.inflate(ShoppingCartLayoutIds.shoppingcart_delivery_temperature_item, null)
        val textView = deliveryDescItem
            .requireViewById<TextView>(IdRes2.shipping_delivery_description)
        val spannableString: SpannableStringBuilder
        // The chip colors follow isSelected, which setRadioCheckState sets earlier in bind. A
        // checked row gets the black-20 fill with a yellow stroke; otherwise it gets the black-735
        // fill with a black-94 stroke.
        if (canBookingPickupDate) {
            val bgColor: Int
            val strokeColor: Int
            if (isSelected) {
                bgColor = ColorRes.cms_color_black_20
                strokeColor = ColorRes.cms_color_regularYellow
            } else {
                bgColor = ColorRes.cms_color_black_735
                strokeColor = ColorRes.cms_color_black_94
            }
            val type = context.getString(
                StringResources
                    .shoppingcart_can_book_pickup_date
            )
            spannableString = SpannableStringBuilder(type + tag)
            // The three dp sizes are turned into pixels for the screen density so the chip keeps
            // the same physical size on any display.
            val span = RoundedBackgroundSpan(
                Paint.Style.FILL_AND_STROKE,
                ContextCompat.getColor(context, bgColor),
                ContextCompat.getColor(context, strokeColor),
                DensityUtils.dpToPx(
                    10.0f,
                    context.resources.displayMetrics
                ),
                DensityUtils.dpToPx(
                    5.0f,
                    context.resources.displayMetrics
                ),
                DensityUtils.dpToPx(
                    2.0f,
                    context.resources.displayMetrics
                )
            )
            // The span covers only the prefix text, and the exclusive flags keep text inserted at
            // either edge from taking on the chip style.
            spannableString.setSpan(
                span,
                0,
                type.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            spannableString = SpannableStringBuilder(tag)
        }
        // The spaces and the tag replacement add an info icon after the description. Tapping the
        // line then starts RegisterStatusAction with this line's weight profile.
        if (shippingWeightProfile.isWeightBilling) {
            spannableString.append("   ")
            val placeHolder = IconDrawableFactory
                .createStateDrawable(
                    context,
                    AppStrings.icon_info_outline,
                    null,
                    11f,
                    1,
                    ContextCompat.getColor(context, ColorRes.cms_color_black),
                    Color.TRANSPARENT,
                    138
                )
            // An image span draws a drawable within its bounds, and a new drawable has empty
            // bounds, so without this line the icon would not appear.
            placeHolder.setBounds(0, 0, placeHolder.intrinsicWidth, placeHolder.intrinsicHeight)
            val simpleTagTarget = tagPattern
            spannableString.replaceTagWithSpans(
                "icon",
                VerticalAlignImageSpan(placeHolder, 0f)
            )
            textView.setOnClickListener(RegisterStatusAction(shippingWeightProfile, this@ShippingRadioView))
        }
        textView.text = spannableString
        // An empty tag skips the line entirely, even when a pickup-date chip was built for it.
        if (tag.isNotEmpty()) shippingDesView.addView(deliveryDescItem)
    }

    /**
     * Adds a tag row that uses the server's text and colors. Each color is applied only when
     * StringChecks accepts it, because Color.parseColor throws on text it cannot parse; otherwise
     * the layout's default colors stay.
     */
    fun addPayShippingPromotion(payShippingPromotion: PayShippingPromotion) {
        val tagLayout = inflater.inflate(ShoppingCartLayoutIds.checkoutanddelivery_radio_tag_layout, null)
        val tag = tagLayout.requireViewById<TextView>(IdRes2.radio_tag_text)
        val tagMsg = tagLayout.requireViewById<TextView>(IdRes2.radio_tag_msg_text)
        // The promotion message is kept to one line, while shop promotion messages may use two.
        tagMsg.maxLines = 1
        val promoteTag = payShippingPromotion.tag?.text ?: ""
        val promoteTagTextColor = payShippingPromotion.tag?.color ?: ""
        val promoteTagBackgroundColor = payShippingPromotion.tag?.backgroundColor ?: ""

        tag.text = promoteTag
        if (StringChecks.isValidColor(promoteTagTextColor)) {
            tag.setTextColor(Color.parseColor(promoteTagTextColor))
        }
        if (StringChecks.isValidColor(promoteTagBackgroundColor)) {
            tag.background =
                DrawableUtils.getTintDrawable(
                    tag.background,
                    Color.parseColor(promoteTagBackgroundColor),
                    Color.parseColor(promoteTagBackgroundColor)
                )
        }

        val promoteMsg = payShippingPromotion.title?.text ?: ""
        val promoteMsgTextColor = payShippingPromotion.title?.color ?: ""
        val promoteMsgBackgroundColor = payShippingPromotion.title?.backgroundColor ?: ""

        tagMsg.text = promoteMsg
        if (StringChecks.isValidColor(promoteMsgTextColor)) {
            tagMsg.setTextColor(Color.parseColor(promoteMsgTextColor))
        }
        if (StringChecks.isValidColor(promoteMsgBackgroundColor)) {
            tagMsg.setBackgroundColor(Color.parseColor(promoteMsgBackgroundColor))
        }
        shippingRadioTagLayoutView.addView(tagLayout)
    }

    /**
     * Adds a coupon tag with a fixed label. The regular blue is used both for the tag background
     * and for the coupon text.
     */
    fun addCouponTag(couponInfo: String) {
        val tagLayout = inflater.inflate(ShoppingCartLayoutIds.checkoutanddelivery_radio_tag_layout, null)
        val tag = tagLayout.requireViewById<TextView>(IdRes2.radio_tag_text)
        val tagMsg = tagLayout.requireViewById<TextView>(IdRes2.radio_tag_msg_text)
        tagMsg.text = couponInfo
        tag.text = context.getString(StringResources.shopping_cart_shipping_radio_shipping_coupon_tag)
        val color = ContextCompat.getColor(context, ColorRes.cms_color_regularBlue)
        tag.background = DrawableUtils
            .createBackgroundDrawable(
                DrawableResIds.shipping_bg_radio_is_lowest,
                color,
                color
            )
        tagMsg.setTextColor(color)
        shippingRadioTagLayoutView.addView(tagLayout)
    }

    /**
     * One server color drives both the tag background and the message text. If that color is
     * invalid, both keep the layout's defaults, while the texts are still set.
     */
    fun addPromoteTag(promoteTag: String, promoteTagBackgroundColor: String, promoteMsg: String) {
        val tagLayout = inflater.inflate(ShoppingCartLayoutIds.checkoutanddelivery_radio_tag_layout, null)
        val tag = tagLayout.requireViewById<TextView>(IdRes2.radio_tag_text)
        val tagMsg = tagLayout.requireViewById<TextView>(IdRes2.radio_tag_msg_text)
        tagMsg.maxLines = 2
        tag.text = promoteTag
        tagMsg.text = promoteMsg
        if (StringChecks.isValidColor(promoteTagBackgroundColor)) {
            tag.background =
                DrawableUtils
                    .createBackgroundDrawable(
                        DrawableResIds.shipping_bg_radio_is_lowest,
                        Color.parseColor(promoteTagBackgroundColor),
                        Color.parseColor(promoteTagBackgroundColor)
                    )
            tagMsg.setTextColor(Color.parseColor(promoteTagBackgroundColor))
        }
        shippingRadioTagLayoutView.addView(tagLayout)
    }

    /**
     * The radio button is made non-clickable so taps reach the row's own click listener.
     * isSelected mirrors the checked state for drawing and for the chip colors in
     * addDeliveryDescription.
     */
    fun setRadioCheckState(isChecked: Boolean) {
        radioBtnView.isClickable = false
        radioBtnView.isChecked = isChecked
        this.isSelected = isChecked
    }

    /**
     * Returns the given text unchanged unless TextUtils2.isEmpty treats it as empty, in which case
     * the profile type's own wording is used.
     */
    fun resolveWording(str: String?, profileType: ShippingProfileType): String? {
        var result = str
        if (TextUtils2.isEmpty(result)) {
            result = profileType.getWording(context)
        }
        return result
    }

    /**
     * The content description is always the profile wording, even when the visible name comes from
     * the data. The icon is only ever shown here, never hidden, and a null icon id leaves the icon
     * view as it was.
     */
    fun showProfileName(displayNameStr: String?, isChecked: Boolean, profileDef: ShippingProfileType) {
        val displayNameStr = resolveWording(displayNameStr, profileDef)

        displayNameView.contentDescription = profileDef.getWording(context)
        val iconResId = profileDef.getShoppingCartIconId()
        val displayName = styleText(displayNameStr, isChecked)
        if (iconResId != null) {
            iconView.visibility = View.VISIBLE
            iconView.setImageResource(iconResId)
        }
        displayNameView.text = displayName
    }

    /**
     * Shows the store list link, whose listener is tied to this view and the chosen list type. The
     * name falls back to the location pickup wording when it is empty.
     */
    fun showStorePickup(displayNameStr: String?, isChecked: Boolean, storeListType: StoreListType) {
        storePickUpView.visibility = View.VISIBLE
        storePickUpView.text = context.getString(StringResources.shoppingcart_store_list)
        storePickUpView.setOnClickListener(StoreListClickListener(this, storeListType, 1))

        val displayNameStr = resolveWording(displayNameStr, ShippingProfileType.LocationPickup)
        val displayName = styleText(displayNameStr, isChecked)
        displayNameView.text = displayName
    }

    /**
     * Shows only the final fee and hides the discount hint and the original fee. A checked row
     * uses the theme's version of the regular red, and an unchecked row uses black; the discount
     * hint gets the same color.
     */
    fun showTotalFee(isChecked: Boolean, totalFeeValue: BigDecimal) {
        totalFeeView.text = context.formatShippingFee(totalFeeValue)
        discountHintView.visibility = View.GONE
        originalFeeView.visibility = View.GONE
        val mainContentColor = if (isChecked) {
            ThemeManager.getInstance().getThemedColor(resources.getColor(ColorRes.cms_color_regularRed, null))
        } else {
            resources.getColor(ColorRes.cms_color_black, null)
        }
        totalFeeView.setTextColor(mainContentColor)
        discountHintView.setTextColor(mainContentColor)
    }

    /**
     * This depends on call order: showTotalFee hides both extra views, and the two lines after it
     * show them again. The original amount is formatted with the currency symbol forced on.
     */
    fun showFeeWithOriginal(isChecked: Boolean, totalFeeValue: BigDecimal, originalFeeValue: BigDecimal) {
        showTotalFee(isChecked, totalFeeValue)
        discountHintView.visibility = View.VISIBLE
        originalFeeView.visibility = View.VISIBLE
        originalFeeView.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
        originalFeeView.text = CurrencyFormatter.toCurrencyAmount(originalFeeValue).apply { showCurrencySymbol = true }.toString()
    }

    /**
     * The empty input forces resolveWording to fall back to the digital delivery wording.
     */
    fun setDigitalDeliveryDisplayName(isChecked: Boolean) {
        val displayNameStr = resolveWording("", ShippingProfileType.DigitalDelivery)
        val displayName = styleText(displayNameStr, isChecked)
        displayNameView.text = displayName
    }

    /**
     * As above, the empty input makes the name the retail store delivery wording.
     */
    fun setRetailStoreDeliveryDisplayName(isChecked: Boolean) {
        val displayNameStr = resolveWording("", ShippingProfileType.RetailStoreDelivery)
        val displayName = styleText(displayNameStr, isChecked)
        displayNameView.text = displayName
    }

    /**
     * The store name from BaseConfig is put into a formatted string, with an empty name when it is
     * null.
     */
    fun setRetailStorePickupDisplayName(isChecked: Boolean) {
        val displayNameStr = context.getString(StringResources.shoppingcart_delivery_retail_store_pickup_store_name, BaseConfig.storeName ?: "")
        val displayName = styleText(displayNameStr, isChecked)
        displayNameView.text = displayName
    }

    /**
     * Replaces any earlier listener. A null listener makes the row and the other-option link do
     * nothing when tapped.
     */
    override fun setOnCheckRadioClickListener(listener: CheckRadioClickListener?) {
        this.checkRadioClickListener = listener
    }

    fun setRecommendTag(show: Boolean) {
        if (show) recommendTagView.visibility = View.VISIBLE
        else recommendTagView.visibility = View.GONE
    }

    fun setOtherOption(show: Boolean) {
        if (show) otherOptionView.visibility = View.VISIBLE
        else otherOptionView.visibility = View.GONE
    }

    companion object {

        /**
         * Null text gives an empty result. Checked rows are passed through TextBuilder, and
         * unchecked rows return the text unchanged.
         */
        fun styleText(displayNameStr: String?, isChecked: Boolean): CharSequence {
            val displayName = displayNameStr ?: return ""
            return if (isChecked) {
                val source = TextSource(displayName)
                val textBuilder = TextBuilder(source)
                textBuilder.build()
            } else {
                displayName
            }
        }
    }
}
