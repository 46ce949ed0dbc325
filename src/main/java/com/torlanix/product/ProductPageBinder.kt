/*
 * Applies a finished sale page request to the product page activity. It copies the response data
 * onto the activity, sets the loading, restriction and error views, updates the bottom action bar
 * and purchase status, and picks a status that blocks buying when a bundle part is closed. It then
 * builds the display data: description lists split from list markup, an ordered list of applicable
 * activities (gifts, coupons, then promotions filtered by date, member collection and zero-yuan
 * rules), and a list of tag strings. Last, it either creates both screen fragments and adds or
 * replaces them, or asks the existing ones to rebind, and then calls onSalePageLoaded. The
 * page-change check must run before the activity's wrapper is overwritten.
 */
package com.torlanix.product

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.ActionBar
import app.launch.ResourceIds
import app.launch.StringIds
import app.membercollection.anyIgnoreCaseMatch
import app.product.dialog.ActionDialogClickListener
import app.promotion2.ConditionDiscountType
import app.util.ImageLoader
import app.view.helper.PromotionRules
import applicableactivity.CyteroChecker
import com.torlanix.base.config.AppConfig
import com.torlanix.data.model.promotion.TargetMemberType
import com.torlanix.data.model.promotion.discount.PromotionDisplaySetting
import com.torlanix.data.model.salepagev2info.ProductTypeDef
import com.torlanix.data.model.salepagev2info.Promotion
import com.torlanix.data.model.salepagev2info.TargetRegionType
import com.torlanix.product.firstscreen.ProductFirstScreenFragment
import com.torlanix.product.firstscreen.model.ProductApplicableActivityDetailModel
import com.torlanix.product.secondscreen.ProductSecondScreenFragment
import na.AppStrings
import datetime.DateRangeChecker
import productinfo.PromotionType
import restriction.RetryAction
import status.SalePageStatus
import virtualproduct.VirtualProductDisplayType
import virtualproduct.VirtualProductLabelProvider

/**
 * Keeps no state of its own; everything it derives is written onto the activity passed in, so it
 * can be invoked again for each finished request.
 */
class ProductPageBinder(private val activity: ProductPageActivity) :
    (OnSalePageRequestFinished) -> Unit {

    /**
     * Runs for every finished request, including refreshes and loads of a different sale page, and
     * decides between first creation, page change and in-place rebind.
     */
    override fun invoke(data: OnSalePageRequestFinished) {
        val wrapper = data.salePageWrapper
        val regularOrder = data.regularOrder
        val memberCollectionIds = data.memberCollectionIds
        val addition = data.salePageListingAdditionalInfo

        // Must be read before salePageWrapper is reassigned below. With no earlier wrapper (first
        // load) it is false; it is true only when a loaded page is replaced by one with another
        // salePageId.
        val isChangePage = activity.salePageWrapper.let { it != null && it.salePageId != wrapper.salePageId }

        // Flipping the flag only when it is true always leaves isRefreshing false after this
        // point.
        if (activity.isRefreshing) {
            activity.isRefreshing = !activity.isRefreshing
        }
        activity.memberCollectionIds = memberCollectionIds

        activity.getLoadingView().visibility = View.GONE

        // The view and dialog are shown only when the page is restricted and the shared
        // restriction state is not already true (false or null). Otherwise the restricted view is
        // hidden, including for restricted pages whose state is already true.
        if (wrapper.isRestricted && RestrictionChecker.restrictionState.value != true) {
            activity.restrictedView.value.visibility = View.VISIBLE
            RestrictionChecker.showRestrictionDialog(
                activity,
                RetryAction(activity, 2),
                ActionDialogClickListener(activity, 1)
            )
        } else {
            activity.restrictedView.value.visibility = View.GONE
        }

        activity.errorView.value.visibility = View.GONE
        activity.salePageWrapper = wrapper
        activity.salePageRegularOrder = regularOrder
        activity.salePageId = wrapper.salePageId
        // salePageId is assigned just above, so onSalePageIdUpdated sees the new id, while the
        // other fields are filled in only after it returns.
        activity.onSalePageIdUpdated()
        activity.ixroRixRelatedWorks = data.ixroRixRelatedWorks
        activity.ixroRixCoordinateItems = data.ixroRixCoordinateItems
        activity.smartTagInfo = data.smartTagInfo
        activity.salePageHotList = data.salePageHotList
        activity.relatedBrandList = data.relatedBrandList

        // The wrapper was assigned to the activity a few lines up, so the non-null assertion holds
        // here.
        activity.getBottomActionBar()
            .setSalePage(
                activity.salePageWrapper!!,
                regularOrder,
                memberCollectionIds,
                addition,
                activity
            )

        val bundleInfoList = data.bundleInfoData
        activity.bundleInfoList = bundleInfoList

        // One closed or suspended bundle part is enough to mark the whole page UnableToBuy, but
        // only while the bundle feature is enabled. Otherwise the status comes from the wrapper's
        // statusDef.
        if (AppConfig.getInstance().isSalePageBundleEnable() &&
            bundleInfoList.isNotEmpty() &&
            bundleInfoList.any { it.isSuspension || it.isClosed }
        ) {
            activity.updateSalePageStatus(SalePageStatus.UnableToBuy)
        } else {
            activity.updateSalePageStatus(SalePageStatus.valueOf(wrapper.statusDef))
        }
        activity.salePageListingAdditionalInfo = addition
        // The list markup is flattened by dropping the ul and opening li tags and splitting on the
        // closing tags. For example, "<ul><li>A</li><li>B</li></ul>" becomes "A</li>B</li>" and
        // splits into A, B and a trailing empty item before filterDescriptions gets it. A null
        // shortDescription throws here.
        val descriptions = ProductPageActivity.filterDescriptions(
                Regex("</li>").split(
                    wrapper.shortDescription!!
                        .replace("<ul>", "")
                        .replace("</ul>", "")
                        .replace("<li>", "")
                ).toTypedArray()
            )

        val layoutTemplateTitles = data.layoutTemplateTitles.toTypedArray()

        // Same flattening as the short description, applied to subDescript for the second screen.
        // It also throws if subDescript is null.
        val additionalDescriptions = ProductPageActivity.filterDescriptions(
            Regex("</li>")
                .split(
                    wrapper.subDescript!!
                        .replace("<ul>", "")
                        .replace("</ul>", "")
                        .replace("<li>", "")
                )
                .toTypedArray(),
        )


        val additionalInfo = data.additionalInfo
        // Empty HTML or HTML containing an empty body is stored as null. That null later disables
        // the tab view on the second screen.
        activity.moreInfoHtml = additionalInfo.moreInfo.html.takeUnless {
            TextUtils.isEmpty(it) || it.contains("<body></body>")
        }


        // Only promotions whose start and end times put them in range right now are kept. The
        // result is null when the wrapper has no promotion list, and the later steps then skip
        // promotions.
        val filtered = wrapper.promotions?.filter {
            DateRangeChecker.isInRange(
                it.startDateTime.timeLong,
                it.endDateTime.timeLong
            )
        }
        // Each branch adds the same item, so a promotion is kept when it is a promotion-engine one
        // or matches any one of the five rule checks. Engine promotions are added without checking
        // the rules, and those matching none are dropped.
        val tempDataMap = mapOf(
            "NormalPromotion" to buildList {
                filtered?.forEach { apiModel ->
                    when {
                        apiModel.isPromotionEngine -> {
                            add(apiModel)
                        }

                        PromotionRules.isDirectPromotion(
                            apiModel.typeDef.name,
                            apiModel.discountTypeDef.name
                        ) -> {
                            add(apiModel)
                        }

                        PromotionRules.isExcludedPromotion(
                            apiModel.typeDef.name,
                            apiModel.discountTypeDef.name
                        ) -> {
                            add(apiModel)
                        }

                        PromotionRules.isSpecialPromotion(
                            apiModel.typeDef.name,
                            apiModel.discountTypeDef.name
                        ) -> {
                            add(apiModel)
                        }

                        PromotionRules.isGiftPromotion(
                            apiModel.typeDef.name,
                            apiModel.discountTypeDef.name
                        ) -> {
                            add(apiModel)
                        }

                        PromotionRules.isBundlePromotion(
                            apiModel.typeDef.name,
                            apiModel.discountTypeDef.name
                        ) -> {
                            add(apiModel)
                        }

                        else -> {
                            // 非促銷顯示的類型
                        }
                    }
                }
            }
        )

        // The key is always present in the map, so this is the filtered list. It is null only when
        // filtered was null, and empty when nothing matched.
        val telreMexData =
            tempDataMap["NormalPromotion"]
        val titles = ArrayList<ProductApplicableActivityDetailModel>()
        val strGift = activity.getString(StringIds.promotion_type_gift)

        // Gift entries come first in the list. Each image URL is built by prepending "https:" to
        // PicUrl without checking it.
        val gitfs = wrapper.gifts.map {
            val model = ProductApplicableActivityDetailModel()
            model.title = it.Title
            model.tag = strGift
            model.imageUrl = "https:" + it.PicUrl
            model.quantity = it.SellingQty
            model.type = ProductApplicableActivityDetailModel.ActivityType.Gift
            model.id = it.SalePageId
            model
        }
        titles.addAll(gitfs)


        // Coupons are skipped entirely for zero-yuan products. Otherwise only the first eCoupons
        // entry is read, and only coupons with a positive quantity that are open and not hidden
        // are turned into entries.
        if (!CyteroChecker.isZeroYuanProduct(wrapper)) {
            val list = wrapper.eCoupons?.firstOrNull()?.let { shopCytero ->
                shopCytero.CyteRoList?.asSequence()
                    ?.filter { it.quantity > 0 }
                    ?.filter {
                        // 過濾顯示票券
                        it.isOpen && !it.isHiddenCyteRo
                    }?.map { cytero ->
                        val model =
                            ProductApplicableActivityDetailModel()
                        model.title = cytero.couponName
                        // The first matching case wins. App-download-limited coupons take priority
                        // over the first-order notify text, then physical cards, then popular
                        // giveaways. Any other coupon gets a title chosen from its notify text by
                        // getTitle.
                        model.tag = cytero.let { coupon ->
                            with(activity) {
                                when {
                                    coupon.isLimitedAppDownload -> getString(StringIds.cytero_limit_new_member_app_download)
                                    coupon.couponNotify.contains("首購優惠") -> getString(
                                        StringIds.cytero_promotion_title_first_order
                                    )

                                    coupon.isPhysicalCard -> getString(StringIds.cytero_card_tag_title)
                                    coupon.isPopularGiveaway -> getString(StringIds.cytero_label_hot)
                                    else -> getString(getTitle(coupon.couponNotify))
                                }
                            }
                        }
                        model.type = ProductApplicableActivityDetailModel.ActivityType.Cytero
                        // Going through Int means the stored id is always inside the Int range,
                        // even though the field is a Long.
                        model.id = cytero.sn.toInt().toLong()
                        // Every coupon entry is flagged as a promotion-engine item, whatever the
                        // coupon itself says.
                        model.isPromotionEngine = true
                        model
                    }
            }?.toList()

            list?.let { ecoupons ->
                titles.addAll(ecoupons)
            }
        }

        // A member-collection promotion shown only to members is kept when one of the user's
        // collection ids matches its collection id, ignoring case. All other promotions pass that
        // check. On a zero-yuan product, only FreeGift-discount promotions survive. For example, a
        // zero-yuan page with a FreeGift promotion gives isZeroYuan false, so the promotion is
        // kept.
        telreMexData?.let {
            val newList =
                ArrayList<Promotion>()
            for (promotionModel in it) {
                val engineTargetMemberId =
                    promotionModel.promotionEngineMemberCollectionId
                val engineTargetMemberType =
                    promotionModel.promotionEngineTargetMemberType
                        ?: TargetMemberType.Unknown
                val displaySetting =
                    promotionModel.displaySetting
                        ?: PromotionDisplaySetting.Unknown
                val hasMemberCollectionPromotionAndMemberInCollection =
                    if (engineTargetMemberType == TargetMemberType.MemberCollection && engineTargetMemberId != null && displaySetting == PromotionDisplaySetting.Member) {
                        memberCollectionIds.anyIgnoreCaseMatch(listOf(engineTargetMemberId))
                    } else {
                        true
                    }

                val isZeroYuan = CyteroChecker.isZeroYuanProduct(wrapper)
                        &&
                        promotionModel.discountTypeDef != ConditionDiscountType.FreeGift

                if (hasMemberCollectionPromotionAndMemberInCollection && !isZeroYuan) {
                    newList.add(promotionModel)
                }
            }
            // Each surviving promotion becomes a Promotion entry tagged with its sale page label
            // and appended after the gifts and coupons.
            newList.map {
                val typeTag =
                    it.salePagePromotionLabel
                val model = ProductApplicableActivityDetailModel()
                model.title = it.name
                model.tag = typeTag
                model.type = ProductApplicableActivityDetailModel.ActivityType.Promotion
                model.id = it.promotionId.toLong()
                model.isPromotionEngine = it.isPromotionEngine
                model
            }.toList()
                .let { promotions ->
                    titles.addAll(promotions)
                }
        }

        // The final order is gifts, then coupons, then promotions. In shopping-cart mode this list
        // is cleared again further down.
        activity.applicableActivities = titles

        val tagContents: MutableList<String> =
            ArrayList<String>()


        // 檢查海外地區提示
        wrapper.promotions.firstOrNull {
            // firstOrNull adds the region tag at most once, however many promotions target a
            // country region.
            TargetRegionType.from(it.targetRegionTypeDef) == TargetRegionType.CountryRegion
        }?.let {
            tagContents.add(activity.getString(StringIds.product_tags_target_region))
        }

        // Only member-restricted purchase entries are used. Their labels are appended in the order
        // given by DescendingItemComparator, so they follow the region tag.
        val filterDatas = addition.promotionInfoList.filter { it.type == PromotionType.RestrictedPurchasesByMember }
        val sortedList = filterDatas.sortedWith(DescendingItemComparator<Any>())
        sortedList.forEach {
            tagContents.apply { add(it.label) }
        }

        // 檢查所有符合條件的分眾名稱
        val memberTierPredicate = memberTierPredicate@{ p: Promotion ->
            val engineTargetMemberType =
                p.promotionEngineTargetMemberType
                    ?: TargetMemberType.Unknown
            // The tier list is read before the type check but only dereferenced afterwards. A
            // MemberTier promotion with a null tier list throws at the assertion below.
            val targetCardList =
                p.promotionTargetMemberTierList

            if (engineTargetMemberType != TargetMemberType.MemberTier) {
                return@memberTierPredicate false
            }
            // True only for MemberTier promotions with at least one target tier.
            targetCardList!!.isNotEmpty()
        }

        val predicate: (Promotion) -> Boolean = predicate@{ promotionApiModel ->
            val engineTargetMemberType =
                promotionApiModel.promotionEngineTargetMemberType
                    ?: TargetMemberType.Unknown
            val targetEngineMemberId =
                promotionApiModel.promotionEngineMemberCollectionId
            val isCollectionPublic =
                promotionApiModel.displaySetting
                    ?: PromotionDisplaySetting.Unknown

            // Only member-collection promotions count. With no collection id, or with a display
            // setting other than Member, they count without checking the user's collections.
            if (engineTargetMemberType != TargetMemberType.MemberCollection) {
                return@predicate false
            }

            if (targetEngineMemberId == null) {
                return@predicate true
            }

            if (isCollectionPublic != PromotionDisplaySetting.Member) {
                return@predicate true
            }

            // When both the id is set and the display setting is Member, the promotion counts only
            // if the user belongs to that collection, compared ignoring case.
            memberCollectionIds.anyIgnoreCaseMatch(listOf(targetEngineMemberId))
        }

        val collectionList = wrapper.promotions.filter(predicate)
        val memberTierList = wrapper.promotions.filter(memberTierPredicate)

        // At most one loyalty tag is produced. Any counting member-collection promotion gives the
        // generic loyalty wording.
        val hasInTag: String = when {
            collectionList.isNotEmpty() -> {
                activity.getString(
                    AppStrings.promotion_member_loyalty,
                    activity.getString(StringIds.loyalty)
                )
            }

            else -> {
                // With no member-collection match, the tier promotion count decides the tag. One
                // promotion shows its first tier's formatted card name; two or more fall to the
                // range branch and get the generic wording; zero gives an empty string. For
                // example, two MemberTier promotions give size 2, so the card name is not used.
                when (memberTierList.size) {
                    1 -> {
                        activity.getString(
                            AppStrings.promotion_member_loyalty,
                            PromotionRules.formatMemberCardName(
                                activity,
                                memberTierList.first().promotionTargetMemberTierList.first()
                                    .crmShopMemberCardName
                            )
                        )
                    }

                    in 1..Int.MAX_VALUE -> {
                        activity.getString(
                            AppStrings.promotion_member_loyalty,
                            activity.getString(StringIds.loyalty)
                        )
                    }

                    else -> {
                        ""
                    }
                }
            }
        }

        // The empty string from the zero-tier case is what keeps a blank tag out of the list.
        if (hasInTag.isNotEmpty()) {
            tagContents.add(hasInTag)
        }

        if (wrapper.isPointsPayProduct) {
            tagContents.add(activity.getString(StringIds.product_tags_points_pay))
        }

        if (wrapper.isAPPOnlyPromotion) {
            tagContents.add(activity.getString(StringIds.product_tags_app_only_promotion))
        }

        if (wrapper.isHiddenSalePage) {
            tagContents.add(activity.getString(StringIds.product_tag_exclusives))
        }

        // The shipping tags look only at the first major item, and no tag is added when majorList
        // is empty.
        if (wrapper.majorList.firstOrNull()?.ShippingTypeDef == 7) {
            tagContents.add(activity.getString(StringIds.product_tag_regular_order))
        }

        if (wrapper.majorList.firstOrNull()?.ShippingTypeDef == 8) {
            tagContents.add(activity.getString(StringIds.product_tag_partial_pickup))
        }

        // Unlike the gift mapping above, this asserts gifts is non-null before checking it.
        if (wrapper.gifts!!.isNotEmpty()) {
            tagContents.add(activity.getString(StringIds.product_tag_gift_with_purchase))
        }

        // The free-shipping text is added as given by the wrapper and skipped when it is null.
        wrapper.freeShippingTag?.let(tagContents::add)

        if (wrapper.isPurchaseExtra) {
            tagContents.add(activity.getString(StringIds.product_tag_purchase_extra))
        }

        if (wrapper.canOverseaShipping) {
            tagContents.add(activity.getString(StringIds.product_tag_oversea_shipping))
        }


        // A virtual product gets a label only when its first major item maps to a known display
        // type and the provider returns a label for it.
        if (wrapper.productType == ProductTypeDef.Virtual) {
            val displayType =
                VirtualProductDisplayType.from(wrapper.majorList.firstOrNull()?.VirtualProductDisplayTypeDef)
            if (displayType != null) {
                val label = VirtualProductLabelProvider.getLabel(
                    displayType,
                    activity,
                )
                label?.let {
                    tagContents.add(it)
                }
            }
        }

        // In shopping-cart mode the applicable-activity list built above is emptied, while the
        // tags are still passed to the first screen.
        if (activity.isShoppingCart) {
            activity.applicableActivities?.clear()
        }

        // When the activity has no wrapper the image URL is reset to empty and no image is loaded.
        if (activity.salePageWrapper != null) {
            if (wrapper.imageList.isNotEmpty()) {
                // The stored URL is built from the first image with an https prefix. With no
                // images the URL is emptied and the header image is left as it was.
                activity.productImageUrl = "https:" + wrapper.imageList.firstOrNull()?.PicUrl
                activity.productToolbarHelper.loadImage(ImageLoader.getInstance(activity), activity.productImageUrl)
            } else {
                activity.productImageUrl = ""
                // 若沒有預覽圖，不刷新Header
            }
        } else {
            activity.productImageUrl = ""
        }

        wrapper.serviceTye

        val specCharViewData = data.specChartViewData

        activity.specChartViewData = specCharViewData

        // Both fragments are rebuilt when either one is missing or the page changed. Otherwise the
        // existing pair is reused and only rebinds its data.
        if (activity.firstScreenFragment == null || activity.secondScreenFragment == null || isChangePage) {
            // Create new fragments for firstScreen and secondScreen

            // Update firstScreen
            val isShoppingCart = activity.isShoppingCart
            // The id read here is the one assigned from this response earlier in the method, so
            // the new fragments get the current page.
            val salePageId = activity.salePageId
            val regularOrderProvider =
                regularOrder?.regularOrderProvider
            activity.firstScreenFragment =
                ProductFirstScreenFragment.newInstance(
                    isShoppingCart,
                    salePageId,
                    tagContents,
                    descriptions,
                    layoutTemplateTitles,
                    data.salePageReviewPreview,
                    data.stockQty,
                    regularOrderProvider,
                    specCharViewData,
                    data.addOnsInfo,
                    bundleInfoList
                )

            // Update secondScreen
            val isErrand = activity.isShoppingCart
            // isErrand is simply the shopping-cart flag. In that mode the main product module, tab
            // view and hot-sale module are all turned off.
            val allowMainProductModule = !isErrand

            // allowTabView
            val allowTabView = activity.moreInfoHtml != null && !isErrand
            val salePageIdSecondScreen = activity.salePageId
            val allowHotSaleModule = !isErrand

            activity.secondScreenFragment =
                ProductSecondScreenFragment.newInstance(
                    salePageIdSecondScreen,
                    allowMainProductModule,
                    allowTabView,
                    additionalDescriptions,
                    activity.moreInfoHtml,
                    youtubeUrl = data.additionalInfo.video.url,
                    wrapper.shopCategoryId,
                    wrapper.shopCategoryText,
                    allowHotSaleModule,
                    data.additionalInfo.items,
                    data.salePageReviewPreview,
                    data.relatedCategoryList,
                )

            // On a page change the old fragments already sit in the containers, so they are
            // replaced and the toolbar and drag layout are reset. On first creation the fragments
            // are added instead.
            if (isChangePage) {
                // Put the product image back as the action bar's custom view and clear the toolbar
                val toolbarHelper = activity.productToolbarHelper
                val toolbarActivity = toolbarHelper.activity
                val imageView = toolbarHelper.imageView
                // The custom view is set only when the activity has a support action bar. The
                // image view is also removed from the toolbar below, so it ends up only in the
                // action bar.
                if (toolbarActivity.supportActionBar != null) {
                    val params = ActionBar.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.CENTER
                    )
                    params.setMargins(0, 0, 0, 0)
                    toolbarActivity.supportActionBar?.setCustomView(imageView, params)
                }
                val toolbar = toolbarHelper.toolbar
                toolbar?.title = ""
                toolbar?.removeView(imageView)
                toolbarHelper.refreshToolbar()
                activity.refreshOptionsMenu()
                // The header image is loaded again with the URL chosen above, which is empty when
                // the new page has no images.
                activity.productToolbarHelper.loadImage(ImageLoader.getInstance(activity), activity.productImageUrl)

                // Both containers are swapped in one transaction. commitAllowingStateLoss lets the
                // commit go through even after the activity state was saved, at the risk of losing
                // it on restore.
                activity.supportFragmentManager.beginTransaction()
                    .replace(
                        ResourceIds.product_first_screen_framelayout,
                        activity.firstScreenFragment!!
                    )
                    .replace(
                        ResourceIds.product_second_screen_framelayout,
                        activity.secondScreenFragment!!
                    )
                    .commitAllowingStateLoss()

                // Running the pending transaction now makes the replaced fragments attach before
                // the drag layout is reset below, instead of at a later point on the main thread.
                activity.supportFragmentManager
                    .executePendingTransactions()

                // Reset View.
                activity.dragLayout.value.run {
                    // The screen tops are set to -1 and the offset to 0 before requestLayout, so
                    // the next layout pass starts from these values rather than the old page's
                    // positions.
                    firstScreenTop = -1
                    secondScreenTop = -1
                    scrollOffset = 0
                    requestLayout()
                }

            } else {
                // The first-load path commits without executing pending transactions, so the
                // fragments may not be attached yet when onSalePageLoaded runs.
                activity.supportFragmentManager.beginTransaction()
                    .add(
                        ResourceIds.product_first_screen_framelayout,
                        activity.firstScreenFragment!!
                    )
                    .add(
                        ResourceIds.product_second_screen_framelayout,
                        activity.secondScreenFragment!!
                    )
                    .commitAllowingStateLoss()
            }


        } else {
            // Both firstScreen and secondScreen have already been created, reuse them

            // Update firstScreen
            activity.firstScreenFragment!!.bindProductData()

            // Update secondScreen
            activity.secondScreenFragment?.buildRecyclerItems()
        }


        // Called last on every path, after the activity fields, tags and fragments for this
        // response are in place.
        activity.onSalePageLoaded()
    }


}
