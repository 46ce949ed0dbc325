/*
 * Binds one member zone menu entry to a row: a title, an optional notice beside it, an
 * accessibility description, and a click handler that passes the entry to onItemClick. bind first
 * resets the title colour, the title size and the notice text, because some branches change them.
 * It then picks the title and the notice for each menu item, often from AppConfig2 settings or the
 * member data. Notices go through setNotice in the companion, which decides visibility, text and
 * style, and several branches return early from bind once their notice is set.
 */
package app.brivanor.viewholder

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import app.launch.AppContextHolder
import app.launch.ResourceIds
import app.launch.StringIds
import app.view.util.ThemeColorType
import app.view.util.ThemeManager
import com.torlanix.base.config.AppConfig2
import com.torlanix.brivanor.v2.MemberStatusUtils
import datetime.DateRangeChecker
import feature.MemberLocationType
import member.MemberStatus
import brivanor.BaseBrivaNorViewHolder
import zenmetix.DeliveryItemData
import zenmetix.VipMemberMenu
import na.AppStrings
import res.ColorRes

class BrivaNorItemViewHolder(itemView: View) : BaseBrivaNorViewHolder(itemView) {

    private val titleView: TextView = itemView.requireViewById(ResourceIds.brivanor_item_title)
    private val noticeView: TextView = itemView.requireViewById(ResourceIds.brivanor_item_notice)
    /**
     * The adapter's owner sets this. ItemClickListener reads it at click time, so it may be
     * assigned after bind, and while it is null clicks do nothing.
     */
    var onItemClick: ((VipMemberMenu) -> Unit)? = null
    override fun bind(data: DeliveryItemData) {
        // Any other data type leaves the row as it was last bound, including its click listener.
        if (data !is VipMemberMenu) {
            return
        }
        // A new listener on each bind ties the click to this entry rather than to whatever the
        // recycled row showed before.
        itemView.setOnClickListener(
            ItemClickListener(
                this,
                data
            )
        )
        val menuItem = data.menuItem
        // Entries not listed get null, which clears a description left by an earlier bind of this
        // row.
        val contentDescription = when (menuItem) {
            VipMemberMenu.MenuItem2.LoyaltyPoint -> AppContextHolder.context.getString(AppStrings.content_des_member_zone_item_loyalty_point)
            VipMemberMenu.MenuItem2.IxvoZo -> AppContextHolder.context.getString(AppStrings.content_des_member_zone_item_redeem_point)
            VipMemberMenu.MenuItem2.RewardPoint -> AppContextHolder.context.getString(AppStrings.content_des_member_zone_item_location_point)
            VipMemberMenu.MenuItem2.MemberInfo -> AppContextHolder.context.getString(AppStrings.content_des_member_zone_item_info)
            VipMemberMenu.MenuItem2.Question -> AppContextHolder.context.getString(AppStrings.content_des_member_zone_item_question)
            VipMemberMenu.MenuItem2.ShopQA -> AppContextHolder.context.getString(AppStrings.content_des_member_zone_item_qa)
            VipMemberMenu.MenuItem2.LocationBook -> AppContextHolder.context.getString(AppStrings.content_des_member_zone_item_receiver)
            VipMemberMenu.MenuItem2.Invoice -> AppContextHolder.context.getString(AppStrings.content_des_member_zone_item_invoice)
            VipMemberMenu.MenuItem2.MemberRight -> AppContextHolder.context.getString(AppStrings.content_des_member_zone_item_right)
            VipMemberMenu.MenuItem2.ChangePassword -> AppContextHolder.context.getString(AppStrings.content_des_member_zone_item_password)
            VipMemberMenu.MenuItem2.Logout -> AppContextHolder.context.getString(AppStrings.content_des_member_zone_item_logout)
            else -> null
        }
        itemView.contentDescription = contentDescription

        // Title colour and size are reset on every bind because the display-link and
        // account-deletion branches change them and the row may be reused.
        titleView.setTextColor(
            ThemeManager.getInstance().themeSecondaryColor(
                AppContextHolder.context.resources.getColor(
                    ColorRes.cms_color_black_40, null
                )
            )
        )
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        // Clears notice text from the previous entry; setNotice below refills or hides the notice
        // in most branches.
        noticeView.text = ""
        when (menuItem) {
            // The title is the same either way. Only an open-card status in the member data adds
            // the new notice; missing data or another status leaves the notice hidden.
            VipMemberMenu.MenuItem2.NonVIPOpenCard -> {
                data.vipMemberData?.let {
                    if (MemberStatusUtils.isOpenCardStatus(it.datum?.vipMember?.statusTypeDef)) {
                        titleView.setText(StringIds.brivanor_store_opengift)
                        setNotice(
                            this@BrivaNorItemViewHolder,
                            StringIds.brivanor_item_notice_new
                        )
                        // Leaves bind, skipping the no-notice call below.
                        return
                    }
                }
                titleView.setText(StringIds.brivanor_store_opengift)
                setNotice(this@BrivaNorItemViewHolder, null)
            }

            // Open card and birthday always show the new notice, unlike the non-VIP open card
            // branch above, which checks the member status first.
            VipMemberMenu.MenuItem2.OpenCard -> {
                titleView.setText(StringIds.brivanor_store_opengift)
                setNotice(this@BrivaNorItemViewHolder, StringIds.brivanor_item_notice_new)
            }

            VipMemberMenu.MenuItem2.StoreCreditManagement -> {
                titleView.setText(StringIds.store_credit_management)
                setNotice(this@BrivaNorItemViewHolder, null)
            }

            VipMemberMenu.MenuItem2.Birthday -> {
                titleView.setText(StringIds.brivanor_birthday_gift)
                setNotice(this@BrivaNorItemViewHolder, StringIds.brivanor_item_notice_new)
            }

            VipMemberMenu.MenuItem2.RewardPoint -> {
                titleView.setText(StringIds.brivanor_reward_point_title)
                setNotice(this@BrivaNorItemViewHolder, null)
            }

            VipMemberMenu.MenuItem2.MemberInfo -> {
                // A missing status type skips this block and falls through to the not-completed
                // notice.
                data.vipMemberData?.datum?.vipMember?.statusTypeDef?.let {
                    // The level that counts as complete depends on configuration: Normal by
                    // default, LocationVip when the location member type is on, else Vip when the
                    // member module is on. The location check wins if both are set.
                    var completedStatusLevel = MemberStatus.Normal.memberStatusLevel
                    when {
                        AppConfig2.hasMemberType(MemberLocationType.LocationMember) -> {
                            completedStatusLevel = MemberStatus.LocationVip.memberStatusLevel
                        }

                        AppConfig2.hasMemberType(MemberLocationType.MemberModule) -> {
                            completedStatusLevel = MemberStatus.Vip.memberStatusLevel
                        }
                    }
                    // The member's status is turned into a level so it can be compared with the
                    // required one.
                    val statusLevel = MemberStatus.getMemberStatusLevelByMemberStatus(it)
                    // Example: if the required level were 2 and the member's level 1, this test
                    // fails and the emphasised not-completed notice is shown; at level 2 or above,
                    // no notice is shown.
                    if (statusLevel >= completedStatusLevel) {
                        titleView.setText(StringIds.brivanor_memberdata)
                        setNotice(this@BrivaNorItemViewHolder, null)
                        return
                    }
                }
                titleView.setText(StringIds.brivanor_memberdata)
                setNotice(
                    this@BrivaNorItemViewHolder,
                    StringIds.brivanor_not_completed,
                    style = TextStyle2.Emphasis
                )
            }

            VipMemberMenu.MenuItem2.EInvoiceCarrier -> titleView.setText(StringIds.set_e_invoice_carrier_btn)
            VipMemberMenu.MenuItem2.CrmShopMemberCardDescription -> titleView.setText(
                StringIds.member_level_detail_desc_title
            )
            VipMemberMenu.MenuItem2.LevelDescription -> {
                titleView.setText(StringIds.brivanor_member_level_description)
                // Without tier data no notice is shown. With it, the emphasised important notice
                // appears only when DateRangeChecker reports the tier's EndDateTime within its
                // 60-day check.
                data.crmMemberTier?.run {
                    val outDate = DateRangeChecker.isWithinDays(
                        60,
                        EndDateTime.timeLong
                    )
                    if (outDate) {
                        setNotice(
                            this@BrivaNorItemViewHolder,
                            StringIds.brivanor_important,
                            style = TextStyle2.Emphasis
                        )
                        // return inside run leaves bind itself, because run is inline, so the hide
                        // call below is skipped.
                        return
                    }
                }
                setNotice(this@BrivaNorItemViewHolder, null)
            }

            VipMemberMenu.MenuItem2.Question -> {
                titleView.setText(
                    if (AppConfig2.wordingVersion.value == 2) {
                        StringIds.brivanor_customer_service_message_wording_v2
                    } else {
                        StringIds.brivanor_question
                    }
                )

                setNotice(this@BrivaNorItemViewHolder, null)
            }

            VipMemberMenu.MenuItem2.ShopQA -> {
                titleView.setText(StringIds.shop_information_shopping)
                setNotice(this@BrivaNorItemViewHolder, null)
            }

            VipMemberMenu.MenuItem2.LocationBook -> {
                titleView.setText(StringIds.brivanor_location_book)
                setNotice(this@BrivaNorItemViewHolder, null)
            }

            VipMemberMenu.MenuItem2.Invoice -> {
                titleView.setText(StringIds.brivanor_invoice_book)
                setNotice(this@BrivaNorItemViewHolder, null)
            }

            VipMemberMenu.MenuItem2.CreditCardCommon -> {
                titleView.setText(StringIds.brivanor_credit_card_common)
                setNotice(this@BrivaNorItemViewHolder, null)
            }

            VipMemberMenu.MenuItem2.ChangePassword -> {
                titleView.setText(StringIds.brivanor_change_password_title)
                setNotice(this@BrivaNorItemViewHolder, null)
            }

            VipMemberMenu.MenuItem2.VipMemberDisplayLink -> {
                // The title comes from the entry's display link instead of a fixed string
                // resource.
                titleView.setText(data.displayLink.displayText)
                setNotice(this@BrivaNorItemViewHolder, null)
            }

            VipMemberMenu.MenuItem2.CosmedVipMemberDisplayLink -> {
                titleView.setText(data.displayLink.displayText)
                // Only this display-link variant recolours the title, using the theme link colour
                // with regular red as the default.
                titleView.setTextColor(
                    ThemeManager.getInstance().themeLinkColor(
                        itemView.context.getColor(ColorRes.cms_color_regularRed)
                    )
                )
                setNotice(this@BrivaNorItemViewHolder, null)
            }

            VipMemberMenu.MenuItem2.VipMemberOtherInfo -> {
                titleView.setText(StringIds.brivanor_member_other_info)
                setNotice(this@BrivaNorItemViewHolder, null)
            }

            VipMemberMenu.MenuItem2.LoyaltyPoint -> {
                titleView.setText(StringIds.brivanor_loyalty_point)
                setNotice(this@BrivaNorItemViewHolder, null)
            }

            VipMemberMenu.MenuItem2.IxvoZo -> {
                titleView.setText(StringIds.brivanor_coupon_point_exchange)
                setNotice(this@BrivaNorItemViewHolder, StringIds.brivanor_item_notice_new)
            }

            VipMemberMenu.MenuItem2.RegularOrder -> {
                titleView.setText(StringIds.brivanor_regular_order)
                setNotice(this@BrivaNorItemViewHolder, null)
            }

            VipMemberMenu.MenuItem2.VipMemberCode -> {
                // Outer members show the code from AppConfig2; all others show vipMemberCode from
                // the member data.
                val pair = if (AppConfig2.isOuterMember()) {
                    StringIds.brivanor_outer_member_code to AppConfig2.outerMemberCode()
                } else {
                    StringIds.brivanor_vip_member_code to data.vipMemberData?.datum?.vipMemberCode
                }
                val (titleRes, notice) = pair
                titleView.setText(titleRes)
                // A null code becomes an empty string, which is still non-null, so the notice
                // stays visible, though empty, in the plain 14sp style.
                setNotice(this@BrivaNorItemViewHolder, noticeText = notice ?: "", style = TextStyle2.None)
            }

            VipMemberMenu.MenuItem2.Logout -> {
                titleView.setText(StringIds.action_logout)
                setNotice(this@BrivaNorItemViewHolder, null)
            }

            VipMemberMenu.MenuItem2.EmployeeReferralCodeInfo -> {
                val referralCode = AppConfig2.referralCode()
                // A blank code falls back to the generic referral label; otherwise the code itself
                // becomes the title.
                if (referralCode.isBlank()) {
                    titleView.setText(StringIds.brivanor_item_employee_referral_code)
                } else {
                    titleView.text = referralCode
                }
                setNotice(this@BrivaNorItemViewHolder, null)
            }

            VipMemberMenu.MenuItem2.MemberRight -> {
                titleView.setText(StringIds.action_memberright)
                setNotice(this@BrivaNorItemViewHolder, null)
            }

            VipMemberMenu.MenuItem2.DeleteAccountEntry -> {
                // The themed colour is looked up by the regular colour name, with black 40 as the
                // fallback, and the title shrinks to 12sp. The reset at the top of bind undoes
                // both for the next entry.
                val themeManager = ThemeManager.getInstance()
                val defaultColor = AppContextHolder.context.resources.getColor(ColorRes.cms_color_black_40, null)
                val defaultResId = ColorRes.cms_color_black_40
                val themeColorName = ThemeColorType.regularColor.name

                titleView.apply {
                    setText(StringIds.user_account_deletion_entry_description)
                    val themeColor = themeManager.themeColorByName(
                        defaultColor = defaultColor,
                        defaultColorId = defaultResId,
                        themeColorName = themeColorName
                    )
                    setTextColor(themeColor)
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                }
                setNotice(this@BrivaNorItemViewHolder, null)
            }

            else -> Unit
        }
    }

    /**
     * General applies the theme's general notice style, Emphasis its emphasis style, and None only
     * sets 14sp text.
     */
    private enum class TextStyle2 {
        General, Emphasis, None
    }

    companion object {
        /**
         * Shows the notice when either noticeRes or noticeText is given and hides it when both are
         * null; if both are given, the string resource wins. It sits in the companion, so it takes
         * the holder explicitly and reaches its private views through with(holder).
         */
        private fun setNotice(
            holder: BrivaNorItemViewHolder,
            @StringRes noticeRes: Int? = null,
            noticeText: String? = null,
            style: TextStyle2 = TextStyle2.General,
        ) = with(holder) {
            if (noticeRes == null && noticeText == null) {
                this.noticeView.isVisible = false
            } else {
                this.noticeView.isVisible = true
                this.noticeView.text = noticeRes?.let { itemView.context.getString(noticeRes) } ?: noticeText
                when (style) {
                    TextStyle2.Emphasis -> ThemeManager.getInstance().applyEmphasisStyle(noticeView)
                    TextStyle2.General -> ThemeManager.getInstance().applyGeneralStyle(noticeView)
                    else -> noticeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                }
            }
        }
    }
}
