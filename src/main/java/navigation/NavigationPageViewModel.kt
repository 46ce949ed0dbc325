/*
 * Builds and keeps the row list of the app's side navigation menu. buildSidebarItems lays down the
 * fixed rows in the order AppConfig2.sidebarOrder gives and records where the loaded sections
 * belong. loadSidebar then requests only the sections sidebarRepo has not loaded yet. The
 * sidebarApiListener callbacks insert activity, category, reward point and custom link rows at
 * those recorded positions. The rows live in one ArrayList that is also the value of
 * navigationItems, so later inserts change the published list in place, and observers learn of
 * them through the one-shot cyteroEvent and sidebarEvent. So the build must run before the load,
 * as reloadSidebar does.
 */
package navigation

import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiErrorCode
import app.invitecode.ui.InviteCodeConfig
import app.launch.AppContextHolder
import app.launch.GuidHelper
import app.launch.StringIds
import app.pagetype.PageType
import app.promotion2.PromotionTargetIndex
import app.registry.ItemCache
import com.torlanix.activity.ActivityDetailActivity
import com.torlanix.base.config.AppConfig
import com.torlanix.base.config.AppConfig2
import com.torlanix.base.config.CountryCode
import com.torlanix.data.model.activity.ActivityListData
import com.torlanix.data.model.category.Category
import com.torlanix.data.model.cms.attribute.customsidebar.CmsSidebarInfo
import com.torlanix.data.model.cytero.CyteRoDetail
import com.torlanix.data.model.php.PhpCouponList
import com.torlanix.data.model.promotion.Promotion
import com.torlanix.data.model.referee.IsHasRefereeInfo
import com.torlanix.data.model.reward.RewardPointItem
import com.torlanix.data.model.sidebar.SideBarActivity
import com.torlanix.fanpage.FanPageFragment
import com.torlanix.graphql.api.sidebar.Android_getSidebarQuery
import com.torlanix.graphql.api.sidebar.Android_remoteConfig_getSidebarRefereeToggleQuery
import com.torlanix.invitecode.InviteCodeFragment
import com.torlanix.retrofit.TorlaNixApiClient
import com.torlanix.reward.RewardPointListFragment
import com.torlanix.settings.SettingsFragment
import com.torlanix.shopinformation.ShopInformationTabFragment
import com.torlanix.switchCurrency.SwitchCurrencyFragment
import com.torlanix.switchlang.SwitchLangFragment
import com.torlanix.web.FanPageWebFragment
import coupon.PromotionUtils
import cytero.cache.CyteRoCache
import app.event.ActionEvent
import kotlinx.coroutines.launch
import preference.SharedPrefsHelper
import resources.ResourceProvider
import dordaren.flow.mapErrorsFlowable
import dordaren.flow.toDordarenResultFlowable
import service.ServiceLocator
import sharelink.ShareHelper
import sharelink.StaffBoardShareRequest
import feature.MemberLocationType
import sidebar.ApisListenerAction
import sidebar.RefereeToggleErrorHandler
import sidebar.RefereeToggleMapper
import sidebar.RefereeToggleSuccessHandler
import sidebar.SidebarDataApplier
import sidebar.SidebarLoadCompleteHandler
import sidebar.SidebarLoadErrorHandler
import sidebar.SidebarRepo
import sidebar.SidebarErrorMapper
import sidebar.SidebarSectionMapper
import sidebaritem.RewardNode
import sidebaritem.AboutItem
import sidebaritem.CategoryHeaderItem
import sidebaritem.CategoryNode
import sidebaritem.ChildItem
import sidebaritem.CustomLinkItem
import sidebaritem.EmptyMessageItem
import sidebaritem.FanPageItem
import sidebaritem.InfoModuleItem
import sidebaritem.NavigationItem
import sidebaritem.OnlineCrmItem
import sidebaritem.PromotionTreeNode
import sidebaritem.SecondaryChildItem
import sidebaritem.SectionTitleItem
import sidebaritem.SidebarHeaderItem
import sidebaritem.StoreExtraItem
import sidebaritem.StoreServiceItem
import sidebaritem.SwitchCurrencyItem
import sidebaritem.SwitchLangItem
import sidebaritem.TertiaryChildItem
import logging.ErrorLogger

class NavigationPageViewModel(
    val sidebarRepo: SidebarRepo,
    private val promotionSPHelper: CyteRoCache,
    private val prefs: SharedPrefsHelper
) : ViewModel() {

    /**
     * Position in sidebarItems where the category header goes. buildSidebarItems sets it when it
     * meets "Category", and onActivitiesLoaded raises it for every row it inserts above that spot.
     */
    private var categoryInsertIndex = 0

    /**
     * Set only by onAttributesLoaded. addCustomLinkMenu reads it, and a lateinit read before that
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var cmsSidebarInfoAttr: CmsSidebarInfo.Attributes

    /**
     * Off by default and on by default respectively. onAttributesLoaded overwrites both, falling
     * back to these same defaults when the CMS switch is absent.
     */
    private var customLinkListMenuOn = false

    private var categoryMenuOn = true

    /**
     * Starts with the activity menu on, although the class default is false, so activities show
     * even when no CMS attributes arrive.
     */
    private val sidebarMenuState: SidebarMenuState = SidebarMenuState().apply {
        activityMenuOn = true
    }

    /**
     * The same index that onPromotionsLoaded fills through classifyPromotions and
     * onCategoriesLoaded applies to each category node.
     */
    private val categoryTree = PromotionTargetIndex()

    /**
     * Runs in viewModelScope, so the request ends if the ViewModel is cleared.
     */
    fun checkRefereeMan(isHasAccount: Boolean) {
        viewModelScope.launch {
            try {
                val cookieVal = GuidHelper().getGUID("com.torlanix.app.guid")
                // The cast fails with ClassCastException on any other result type, and the catch
                // below logs it like a network error.
                val info = SidebarRepo.queryOnIo(cookieVal, isHasAccount) as IsHasRefereeInfo
                // Only a return code equal to API0001 is published. On any other code or failure
                // refereeInfo keeps its previous value.
                if (ApiErrorCode.API0001.toString() == info.returnCode) {
                    refereeInfo.value = info
                }
            } catch (error: Throwable) {
                ErrorLogger.log(error)
            }
        }
    }

    /**
     * Backing list for every row. After buildSidebarItems it is the very object held by
     * navigationItems, so index arithmetic below must match what observers are showing.
     */
    private val sidebarItems = ArrayList<PromotionTreeNode>()

    val sidebarLoaded = MutableLiveData<Boolean>()
    val refereeInfo = MutableLiveData<IsHasRefereeInfo>()
    val showRefereeMenu = MutableLiveData<Boolean>()
    val isLoading = MutableLiveData<Boolean>()
    val cyteroEvent = MutableLiveData<ActionEvent<Boolean>>()
    val rewardPointEvent = MutableLiveData<ActionEvent<Boolean>>()
    val shortLink = MutableLiveData<String?>()
    /**
     * Sets LiveData values directly, so callers must invoke it on the main thread. isLoading
     * brackets the share link request, so a spinner observing loadingState covers exactly that
     * wait.
     */
    suspend fun createShortLink(shareUrl: String) {
        isLoading.value = true
        val request = StaffBoardShareRequest(shareUrl)
        val result = ShareHelper.getShareLink(request)
        shortLink.value = result
        isLoading.value = false
    }

    val activityEvent = MutableLiveData<ActionEvent<Boolean>>()
    val navigationItems = MutableLiveData<MutableList<PromotionTreeNode>>()
    val sidebarEvent = MutableLiveData<ActionEvent<Boolean>>()
    val loginEvent = MutableLiveData<ActionEvent<Boolean>>()
    val requireLogin = MutableLiveData<Boolean?>()
    val employeeColumnVisible = MutableLiveData<Boolean?>()
    val walletInfo = MutableLiveData<Boolean>()
    val errorEvent = MutableLiveData<ActionEvent<Boolean>>()

    /** The same LiveData instances, under the names the side menu page observes them by. */
    val loadingState = isLoading
    val shareEvent = shortLink
    val loginState = loginEvent
    val scrollPosition = cyteroEvent
    val memberInfo = requireLogin
    val customUiData = sidebarEvent

    /** Shows or hides the referee entry; once shown, the member's referee is looked up. */
    fun setRefereeEnabled(enabled: Boolean) {
        showRefereeMenu.value = enabled
        // The lookup runs whether enabled is true or false, and the flag is passed on as
        // isHasAccount.
        checkRefereeMan(enabled)
    }

    /** Builds the rows afresh and loads every section again. */
    fun reloadSidebar(showLanguage: Boolean, showCurrency: Boolean) {
        // Resetting first makes loadSidebar see every section as unloaded and request them all
        // again.
        sidebarRepo.reset()
        buildSidebarItems(showLanguage, showCurrency)
        loadSidebar()
    }

    /** Publishes whether the wallet is the member's chosen payment, after the wallet page returns. */
    fun refreshWallet(selected: Boolean) {
        walletInfo.value = selected
    }

    fun loadSidebar() {
        val listener = sidebarApiListener
        val loader = sidebarRepo.sidebarDataLoader
        // Attributes are asked for only when the CMS sidebar is enabled and they have not arrived
        // yet. This flag also feeds the condition below, so a missing attribute section alone
        // triggers the query.
        val showAttributes = AppConfig.getInstance().isCmsSidebarEnabled() && !sidebarRepo.attributesLoaded
        // The sidebar query is skipped entirely when every section is already loaded. Otherwise
        // each flag below asks for just the missing parts; for example, if only categories and
        // coupons are missing, only those two flags are true.
        if (!sidebarRepo.cyteRoLoaded || !sidebarRepo.promotionLoaded ||
            !sidebarRepo.categoryLoaded || !sidebarRepo.activityLoaded ||
            !sidebarRepo.couponLoaded || !sidebarRepo.rewardPointLoaded || showAttributes
        ) {
            val showActivity = !sidebarRepo.activityLoaded
            val showPromotion = !sidebarRepo.promotionLoaded
            val showCategory = !sidebarRepo.categoryLoaded
            val showCoupon = !sidebarRepo.couponLoaded
            val showRewardPoint = !sidebarRepo.rewardPointLoaded

            // Results flow through error mapping, section mapping and SidebarDataApplier, which
            // drives sidebarApiListener. The subscription is held in the repo's loader rather than
            // by this class.
            loader.add(
                TorlaNixApiClient.c(
                    Android_getSidebarQuery(
                        AppConfig2.getShopId(), 0, "", false, !sidebarRepo.cyteRoLoaded,
                        showActivity, showPromotion, showAttributes, showCategory,
                        showCoupon, showRewardPoint
                    )
                )
                    .toDordarenResultFlowable()
                    .mapErrorsFlowable(SidebarErrorMapper)
                    .map(SidebarSectionMapper)
                    .map(SidebarDataApplier(sidebarRepo, listener))
                    .subscribe(
                        SidebarLoadCompleteHandler(sidebarRepo, listener),
                        SidebarLoadErrorHandler(sidebarRepo, listener),
                        ApisListenerAction(listener)
                    )
            )
        }
        // The referee toggle query is sent on every call, independent of which sidebar sections
        // were missing.
        val refereeToggle = NavigationEntryToggle(this)
        loader.add(
            TorlaNixApiClient.c(Android_remoteConfig_getSidebarRefereeToggleQuery(AppConfig2.getShopId()))
                .toDordarenResultFlowable()
                .mapErrorsFlowable()
                .map(RefereeToggleMapper)
                .subscribe(
                    RefereeToggleSuccessHandler(refereeToggle),
                    RefereeToggleErrorHandler(refereeToggle)
                )
        )
    }

    private val sidebarApiListener: SidebarRepo.SidebarApisListener = object : SidebarRepo.SidebarApisListener {
        override fun onLoadFinished() {
            cyteroEvent.value = ActionEvent(true)
        }

        override fun onECouponsLoaded(cyteroList: ArrayList<CyteRoDetail>) {}

        // Only when the store section was built. In that case sidebarRepo.version holds the index
        // of the store section title, so the reward node lands just below it. For example, version
        // 6 inserts at 7. One node is added whatever the list holds, with tab 0 in its bundle.
        override fun onRewardPointsLoaded(rewardPointList: ArrayList<RewardPointItem>) {
            if (sidebarRepo.isRefreshing) {
                // Placed right after the store section header
                val index = sidebarRepo.version + 1
                sidebarItems.add(
                    index,
                    RewardNode(
                        Bundle().apply {
                            putInt("rewardpointFragment.tab.key", 0)
                        }
                    )
                )
            }
        }

        override fun onCompleted() {
            sidebarEvent.value = ActionEvent(true)
        }

        // Stores the attributes for addCustomLinkMenu and copies the menu switches and activity
        // texts into local state. That state is read by onCategoriesLoaded and onActivitiesLoaded,
        // so it counts only for callbacks that come after this one.
        override fun onAttributesLoaded(cmsSidebarInfoAttr: CmsSidebarInfo.Attributes) {
            this@NavigationPageViewModel.cmsSidebarInfoAttr = cmsSidebarInfoAttr

            val customLinkListMenuSwitch = cmsSidebarInfoAttr.getCustomLinkListMenuSwitch()
            customLinkListMenuOn = customLinkListMenuSwitch?.isTurnOn ?: false

            val categoryMenuSwitch = cmsSidebarInfoAttr.getCategoryMenuSwitch()
            categoryMenuOn = categoryMenuSwitch?.isTurnOn ?: true

            val activityMenuSwitch = cmsSidebarInfoAttr.getActivityMenuSwitch()
            sidebarMenuState.activityMenuOn = activityMenuSwitch?.isTurnOn ?: true
            val activityMenu = cmsSidebarInfoAttr.getActivityMenu()
            sidebarMenuState.activityTitle = activityMenu?.getTitle()
            sidebarMenuState.activityCaption = activityMenu?.getCaption()
        }

        // Reuses the shared ItemCache singleton, creating it if absent, and refills its items with
        // a CategoryNode per category. The category rows shown are that same cache list.
        override fun onCategoriesLoaded(shopCategoryList: ArrayList<Category>) {
            var itemCache = ItemCache.instance

            if (itemCache == null) {
                itemCache = ItemCache()
                itemCache.items = ArrayList()
                ItemCache.instance = itemCache
            }
            itemCache.items.clear()
            val categoryItems = itemCache.items

            for (category in shopCategoryList) {
                val node = CategoryNode(category)
                categoryTree.setPromotionStatus(node)
                categoryItems.add(node)
            }

            // Inserts from categoryInsertIndex downward. For example, an index of 4 with three
            // categories puts the header at 4 and categories at 5 to 7. That leaves i at 8, where
            // custom links start. With no categories, an empty message row takes 5 instead.
            var i = categoryInsertIndex
            if (categoryMenuOn) {
                sidebarItems.add(i++, CategoryHeaderItem())
                if (categoryItems.isEmpty()) {
                    sidebarItems.add(i++, EmptyMessageItem(StringIds.sidebar_category_list_empty_message))
                } else {
                    sidebarItems.addAll(i, categoryItems)
                    i += categoryItems.size
                }
            }
            // Custom links follow the categories, or sit at categoryInsertIndex itself when the
            // category menu is off.
            if (customLinkListMenuOn) {
                addCustomLinkMenu(i)
            }
        }

        // Places custom links after the category header and the cached categories. For example,
        // index 3 with five cached categories gives 3 + 1 + 5 = 9; with no cache it gives
        // categoryInsertIndex + 1. This call does not check customLinkListMenuOn.
        override fun onSidebarReady() {
            val itemCache = ItemCache.instance
                ?: ItemCache().apply {
                    items = ArrayList()
                    ItemCache.instance = this
                }
            var i = categoryInsertIndex + 1 + itemCache.items.size
            addCustomLinkMenu(i)
        }

        override fun onActivitiesLoaded(activityListDatas: ArrayList<ActivityListData>) {
            // Nothing is added when the menu is switched off or the list is empty. Items are
            // dropped if nextList is null.
            if (sidebarMenuState.activityMenuOn && activityListDatas.size > 0) {
                val sideBarActivity = SideBarActivity(sidebarMenuState.activityTitle)
                for (activityListData in activityListDatas) {
                    val arg = Bundle().apply {
                        putInt("activityId", activityListData.activityId)
                    }
                    val item = NavigationItem(
                        activityListData.activityName,
                        ActivityDetailActivity::class.java.name,
                        arg
                    )
                    sideBarActivity.nextList?.add(item)
                }
                val activityCaption = sidebarMenuState.activityCaption
                // Index 1 is just below the header row at 0. Each insert here pushes the category
                // position down, hence the increments.
                sidebarItems.add(1, sideBarActivity)
                categoryInsertIndex++
                if (!activityCaption.isNullOrEmpty()) {
                    // Inserted at 1 after the activity row, so the caption title ends up above it.
                    // With a caption, categoryInsertIndex rises by two, for example from 3 to 5.
                    sidebarItems.add(1, SectionTitleItem(activityCaption))
                    categoryInsertIndex++
                }
            }
        }

        override fun onPromotionsLoaded(promotionList: ArrayList<Promotion>) {
            categoryTree.classifyPromotions(promotionList)
        }

        override fun onCouponsLoaded(couponList: PhpCouponList) {
            val couponItems = couponList.feed

            val prefs = promotionSPHelper.prefs
            // Once this preference is true, coupon loading changes nothing, not even the service
            // notification below.
            if (prefs.getBoolean("com.coupon.is.firstdownload.picked", false)) {
                return
            } else {
                ServiceLocator.getInstance().notifyCouponsLoaded()
                val promotionUtils = PromotionUtils

                val notifiedCoupon = promotionUtils.findNotifiedCoupon(couponItems)
                if (notifiedCoupon != null) {
                    // A found coupon that is disabled or whose count_limit does not exceed
                    // usage_limit stops here. For example, 5 and 5 returns, while 5 and 2 goes on.
                    if (!notifiedCoupon.coupon.isEnabled
                        || notifiedCoupon.coupon.count_limit <= notifiedCoupon.coupon.usage_limit
                    ) {
                        return
                    }
                }
                // Needs a coupon that was found, has a positive count_limit and is approved by
                // shouldNotify.
                val couponShouldBeNotified = notifiedCoupon != null &&
                        notifiedCoupon.coupon.count_limit > 0 &&
                        promotionUtils.shouldNotify(notifiedCoupon)
                if (couponShouldBeNotified) {
                    // Mark the coupon list entry with a "new" badge
                    val couponEntry = navigationItems.value
                        ?.indexOfFirst {
                            "CouponListDestinationStore" == it.navigateName
                        } ?: -1
                    // The badge is set only if a row with that navigateName exists. It changes a
                    // field on the row object without posting a new LiveData value.
                    if (couponEntry != -1) {
                        navigationItems.value?.get(couponEntry)?.badge = "N"
                    }
                }
            }
        }
    }

    /**
     * Inserts childList right after the row at beforeSize and marks it expanded. For example,
     * beforeSize 4 with three children fills 5 to 7. An already expanded row or a null list does
     * nothing, and a beforeSize outside the list throws IndexOutOfBoundsException.
     */
    fun expandNavigationItem(
        beforeSize: Int,
        itemSize: Int,
        childList: List<PromotionTreeNode>
    ) {
        val list = navigationItems.value ?: return
        val item = list[beforeSize]
        if (!item.expend) {
            item.expend = true
            val start = beforeSize + 1
            // itemSize picks the row type for every child: 10, 18 and 19 map to their own types,
            // and any other value gives a plain ChildItem.
            childList.forEachIndexed { i, it ->
                when (itemSize) {
                    10 -> list.add(
                        start + i,
                        ChildItem(
                            it,
                            Color.TRANSPARENT
                        )
                    )
                    18 -> list.add(start + i, SecondaryChildItem(it))
                    19 -> list.add(
                        start + i,
                        TertiaryChildItem(it)
                    )
                    else -> list.add(
                        start + i,
                        ChildItem(
                            it
                        )
                    )
                }
            }
        }
    }

    /**
     * Rebuilds the fixed rows from scratch. Clearing navigationItems first empties the shared list
     * when it already holds sidebarItems.
     */
    fun buildSidebarItems(showLanguage: Boolean, showCurrency: Boolean) {
        navigationItems.value?.clear()
        sidebarItems.clear()
        sidebarItems.add(SidebarHeaderItem())
        // Ids other than the three below are ignored. The loop order decides section order.
        for (itemId in AppConfig2.sidebarOrder) {
            when (itemId) {
                "Category" -> {
                    // Only the position is recorded here. Categories arrive later through
                    // onCategoriesLoaded.
                    categoryInsertIndex = sidebarItems.size
                }
                "RetailStore" -> {
                    // The size before the store rows becomes sidebarRepo.version. The store title
                    // is inserted there, and onRewardPointsLoaded puts its node one below it.
                    val _size = sidebarItems.size
                    sidebarRepo.version = _size
                    if (AppConfig2.hasPhysicalStore()) {
                        sidebarRepo.isRefreshing = true
                        sidebarItems.add(
                            NavigationItem(
                                StringIds.sidebar_item_physicalstore_info,
                                "com.torlanix.pelsato.newlocation.O2OLocationListFragment",
                                Bundle()
                            )
                        )
                    }
                    if (!AppConfig2.isStoreServiceHidden() &&
                        AppConfig2.isStoreServiceSupported() && AppConfig2.isStoreServiceEnabled()
                    ) {
                        sidebarRepo.isRefreshing = true
                        sidebarItems.add(StoreServiceItem(Bundle()))
                    }
                    if (CountryCode.findByType(AppConfig2.getCountryCode()) === CountryCode.Tw &&
                        AppConfig2.isStoreExtraEnabled
                    ) {
                        sidebarRepo.isRefreshing = true
                        sidebarItems.add(StoreExtraItem(Bundle()))
                    }
                    // isRefreshing is true when any store row was added above, or when it was
                    // still set before this build. The title is skipped if a row with the same
                    // resolved text already exists.
                    if (sidebarRepo.isRefreshing) {
                        val header = ResourceProvider.instance.getString(StringIds.sidebar_section_store)
                        val isHeaderExisted =
                            sidebarItems.any { it.sideBarTitle == header }
                        if (!isHeaderExisted) {
                            sidebarItems.add(_size, SectionTitleItem(StringIds.sidebar_section_store))
                        }
                    }
                }
                "InfoModule" -> {
                    // The recommendation title is inserted above the module rows at the recorded
                    // size, and only if at least one module was added.
                    val _size = sidebarItems.size

                    var isModuleExisted = false
                    if (AppConfig2.isModuleEnabled(MemberLocationType.Article)) {
                        sidebarItems.add(InfoModuleItem(PageType.Article))
                        isModuleExisted = true
                    }
                    if (AppConfig2.isModuleEnabled(MemberLocationType.Album)) {
                        sidebarItems.add(InfoModuleItem(PageType.Album))
                        isModuleExisted = true
                    }
                    if (AppConfig2.isModuleEnabled(MemberLocationType.Video)) {
                        sidebarItems.add(InfoModuleItem(PageType.Video))
                        isModuleExisted = true
                    }
                    if (AppConfig2.isModuleEnabled(MemberLocationType.FacebookPage)) {
                        sidebarItems.add(
                            if (AppConfig2.useFanPageWeb()) {
                                FanPageItem(
                                    FanPageWebFragment::class.java.name,
                                    Bundle().apply {
                                        putString(
                                            "com.torlanix.extra.url",
                                            "https://www.facebook.com/".plus(
                                                AppConfig2.getModuleSetting(MemberLocationType.FacebookPage)?.pageId
                                            )
                                        )
                                    }
                                )
                            } else {
                                FanPageItem(
                                    FanPageFragment::class.java.name,
                                    Bundle().apply {
                                        putBoolean("bundle.ismodifytitle", true)
                                    }
                                )
                            }
                        )
                        isModuleExisted = true
                    }
                    if (isModuleExisted) {
                        sidebarItems.add(_size, SectionTitleItem(StringIds.sidebar_section_recommendation))
                    }
                }
            }
        }
        // Adds a two-row invite code section when the sidebar entrance is enabled for the
        // application.
        val badgesEnabled = InviteCodeConfig(
            AppContextHolder.getApplication()
        )
            .isSidebarEntranceEnabled
        if (badgesEnabled) {
            sidebarItems.add(SectionTitleItem(StringIds.invite_code_sidebar_entrance_section_title))
            sidebarItems.add(
                NavigationItem(
                    StringIds.invite_code_sidebar_entrance_item_title,
                    InviteCodeFragment::class.java.name,
                    Bundle()
                )
            )
        }
        sidebarItems.add(SectionTitleItem(StringIds.sidebar_section_about))
        sidebarItems.add(AboutItem(Bundle()))
        sidebarItems.add(NavigationItem(StringIds.sidebar_badges_qrcode, "ShareWithBadge", Bundle()))
        sidebarItems.add(
            NavigationItem(
                if (AppConfig2.getShopInfoVersion() == 2) {
                    StringIds.sidebar_shop_info_wording_v2
                } else {
                    StringIds.sidebar_item_aboutus
                },
                ShopInformationTabFragment::class.java.name,
                Bundle()
            )
        )
        // Online CRM appears only when a non-empty CRM code is stored in shared preferences.
        if (!prefs.sharedPreferences.getString("com.torlanix.shop.onlineCRMCode", null).isNullOrEmpty()) {
            sidebarItems.add(OnlineCrmItem())
        }
        sidebarItems.add(
            NavigationItem(StringIds.sidebar_item_settings, SettingsFragment::class.java.name, Bundle())
        )
        if (showLanguage) {
            sidebarItems.add(SwitchLangItem(SwitchLangFragment::class.java.name))
        }
        if (showCurrency) {
            sidebarItems.add(SwitchCurrencyItem(SwitchCurrencyFragment::class.java.name))
        }
        // Publishes the list object itself. Later inserts change it in place, and LiveData does
        // not notify on such changes.
        navigationItems.value = sidebarItems
    }

    /**
     * Puts the CMS title at i and the first-level links below it. For example, i = 8 with two
     * links fills 8, 9 and 10. Nothing is added when the menu is null or has no first-level items.
     */
    private fun addCustomLinkMenu(i: Int) {
        var index = i
        val customLinkListMenu = cmsSidebarInfoAttr.getCustomLinkListMenu()
        if (customLinkListMenu != null) {
            val firstLevelItem = customLinkListMenu.customSideBarFirstLevel
            if (firstLevelItem != null && firstLevelItem.isNotEmpty()) {
                sidebarItems.add(index, SectionTitleItem(customLinkListMenu.title.text))
                for (first in firstLevelItem) {
                    index++
                    sidebarItems.add(index, CustomLinkItem(first))
                }
            }
        }
    }

    /**
     * Holds the activity menu switch, title and caption taken from CMS attributes, read later by
     * onActivitiesLoaded.
     */
    inner class SidebarMenuState {
        var activityCaption: String? = null
        var activityTitle: String? = null
        var activityMenuOn: Boolean = false
    }
}
