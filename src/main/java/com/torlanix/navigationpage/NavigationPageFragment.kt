/*
 * Shows a sidebar navigation list in a RecyclerView under a themed toolbar and turns taps on its
 * rows into screens, dialogs, links or analytics events. Items come from NavigationPageViewModel:
 * onViewCreated registers LiveData observers and asks it to build and load the list, and onResume
 * rebuilds the list when the shop settings no longer match the rows shown. Expanding and
 * collapsing nested promotion rows edits the view model's list in place and then tells the shared
 * SidebarAdapter which ranges changed. A tap is stored in navigationParams, then dispatched by
 * name in onClick, and names with no special case fall through to navigateToFragment. onStop saves
 * the scroll position, expanded rows and selection into SidebarScrollState.
 */
package com.torlanix.navigationpage

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.torlanix.activity.ActivityDetailActivity
import com.torlanix.activity.NyBaseDrawerActivity
import com.torlanix.base.config.AppConfig2
import com.torlanix.base.config.CountryCode
import com.torlanix.base.router.args.O2OLocationListFragmentArgs
import com.torlanix.category.TelreMexFragment
import com.torlanix.category.salepagelisthistory.TelreMexHistoryFragment
import com.torlanix.data.model.customui.type.CustomUIScreenType
import com.torlanix.data.model.cytero.v2.CouponType
import com.torlanix.fanpage.FanPageFragment
import com.torlanix.invitecode.InviteCodeFragment
import com.torlanix.brivanor.v3.BrivaNorFragmentV3
import com.torlanix.notify.NotifyTabFragment
import com.torlanix.reward.RewardPointListFragment
import com.torlanix.settings.SettingsFragment
import com.torlanix.settings.referee.LocationRefereeListFragment
import com.torlanix.shopinformation.ShopInformationTabFragment
import com.torlanix.ixrorix.IxroRixListFragment
import com.torlanix.switchCurrency.SwitchCurrencyFragment
import com.torlanix.switchlang.SwitchLangFragment
import com.torlanix.trace.TraceTelreMexFragment
import com.torlanix.utils.DialogUtils
import com.torlanix.utils.SidebarHelper
import com.torlanix.utils.UrlValidator
import com.torlanix.web.FanPageWebFragment
import com.torlanix.web.WebViewContentActivity
import locale.LocaleConfig
import navigation.ShareDialogAction
import navigation.NavigationArgs
import navigation.NavigationPageViewModel
import navigation.NavigationViewModelFactory
import navigation.NavigationRepository
import navigation.MultiLayerListGenerator
import navigation.RefereeProfileLoader
import navigation.SidebarLoadCallback
import navigation.WalletItemClickCallback
import navigation.SidebarScrollListener
import navigation.SidebarItemsObserver
import navigation.MemberInfoObserver
import navigation.WalletInfoObserver
import navigation.RefereeInfoConsumer
import navigation.LoadingStateObserver
import navigation.ShareEventObserver
import navigation.ScrollPositionObserver
import navigation.ErrorEventObserver
import navigation.LoginStateObserver
import navigation.CustomUiDataObserver
import app.binding.RecyclerImageBinding
import app.customui.CustomUITopBarView
import app.locale.LocaleHelper
import app.routing.RouteAction
import routes.hotSaleRankingRoute
import app.ui.click.NavigationClickListener as ScrollTopClickListener
import app.view.helper.ViewHelper
import app.view.util.IconDrawableFactory
import app.view.util.StringChecks
import app.view.util.ThemeManager
import app.wallet.ActionReducer as SidebarLifecycleObserver
import wallet.SidebarUiHelper
import cytero.cache.CyteRoCache
import sidebar.SidebarAdapter
import sidebar.SidebarRepo
import sidebar.SidebarScrollState
import sidebar.SidebarStatusRepository.SidebarStatusFactory
import sidebaritem.PromotionTreeNode
import sidebaritem.ECouponNode
import sidebaritem.RewardNode
import settings.SettingsStore
import registry.DeepLinkRegistry
import service.ServiceLocator
import webnavigation.UrlNavigator
import restart.AppRestarter
import deeplink.UriRoute
import launcher.ExternalUrlLauncher
import intents.FragmentIntentBuilder
import share.ShareQrCodeDialog
import analytics.AnalyticsTracker
import p4.CouponListPage
import coupon.CouponListRouter
import com.torlanix.nineyirouter.Router
import notify.NotifyType
import ecarrier.QrCodeImageLoader
import barcode.BarCodeHelper
import alert.AlertDialogHelper
import preference.SharedPrefsHelper
import provider.ProviderHolder

class NavigationPageFragment : Fragment() {

    /**
     * Set in onCreateView. It must not be read before the view exists, because lateinit throws
     * until then.
     */
    lateinit var binding: RecyclerImageBinding

    /**
     * Assigned in onViewCreated and read in onStop to save the scroll position, so onStop relies
     * on the view having been created first.
     */
    private lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * The factory lambda runs only on the first read of viewModel, which needs an attached
     * context. Every dependency gets the application context, so none of them holds on to the
     * activity.
     */
    val viewModel: NavigationPageViewModel by viewModels {
        val context = requireContext()
        val prefsHelper = SharedPrefsHelper(context.applicationContext)
        NavigationViewModelFactory(
            SidebarRepo(0),
            CyteRoCache(context.applicationContext),
            prefsHelper,
            MultiLayerListGenerator(
                NavigationRepository(context.applicationContext)
            )
        )
    }

    /**
     * Animator handle, null until an animation is assigned to it.
     */
    private var expandAnimator: ValueAnimator? = null

    private var collapseAnimator: ValueAnimator? = null

    /**
     * Built lazily on first use, which must come after the fragment is attached because
     * requireContext throws before that.
     */
    private val walletManager: SettingsStore by lazy {
        SettingsStore(requireContext().applicationContext)
    }

    /**
     * Updated from the wallet settings when the wallet request returns in onActivityResult.
     */
    var isWalletSelected: Boolean = false

    /**
     * Holds the last tapped row's name, arguments and position. onClick overwrites all three
     * fields on every tap.
     */
    private val navigationParams = NavigationArgs()

    /**
     * A single adapter per fragment instance. It is reattached to each new RecyclerView in
     * onViewCreated, and onStart sets its listeners again.
     */
    private val sidebarAdapter = SidebarAdapter()

    /**
     * Created from sidebarUiHelper in onCreateView and bound to the view lifecycle there.
     */
    lateinit var sidebarLifecycleObserver: SidebarLifecycleObserver

    private var isGoToTopShown: Boolean = false

    /** Set while the list scrolls back to its top after a tap on the back-to-top button. */
    var isScrollingToTop = false

    /**
     * Looked up once, on first access, so binding must already be inflated when it is first read.
     */
    private val progressBar by lazy {
        binding.root.findViewById<ProgressBar>(R.id.sidebar_progress_bar)
    }

    /**
     * Created lazily with the SideBar screen type and installed as the action bar's custom view in
     * onViewCreated.
     */
    private val sideBarView: CustomUITopBarView by lazy {
        CustomUITopBarView(requireContext(), CustomUIScreenType.SideBar)
    }

    private val sidebarUiHelper: SidebarUiHelper = SidebarUiHelper(this)

    /**
     * Starts with an empty name, an empty Bundle and position -1, so nothing reads a null bundle
     * before the first tap.
     */
    init {
        navigationParams.apply {
            navigateName = ""
            bundle = Bundle()
            position = -1
        }
    }

    /**
     * Only request code 1233 is handled. The wallet state is reloaded only when the wallet feature
     * is enabled and ViewHelper reports it is available.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode,  data)

        if (requestCode == 1233) {
            if (walletManager.isWalletEnabled() && ViewHelper.isAvailable()) {
                isWalletSelected = walletManager.isWalletSelected()
                // Refreshes the wallet with true after copying the stored selection into
                // isWalletSelected.
                viewModel.refreshWallet(true)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container, because the fragment manager adds the root
        // view itself.
        binding = RecyclerImageBinding.inflate(inflater, container, false)

        sidebarLifecycleObserver = sidebarUiHelper.create()
        // Observes through viewLifecycleOwner, so observation ends when the view is destroyed
        // rather than the fragment.
        sidebarLifecycleObserver.observeState(viewLifecycleOwner)

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Whether the shop's current settings call for a coupon row: it must not be hidden, the
        // module must exist, and it must be enabled.
        val isContainCyteRo = !AppConfig2.isCyteRoHidden() &&
            AppConfig2.hasCyteRoModule() &&
            AppConfig2.isCyteRoEnabled()
        // A null item list counts as having no ECouponNode, because null == true is false.
        val cyteRoNode = sidebarAdapter.items?.any { it is ECouponNode } == true
        // True when the settings and the list agree. Example: coupons enabled but no ECouponNode
        // row gives true == false, so this is false.
        val cyteRoNodeExist = (isContainCyteRo == cyteRoNode)

        // Reward points are expected only for the Tw country code with the reward point flag on.
        val isContainTw = CountryCode.findByType(AppConfig2.getCountryCode()) === CountryCode.Tw
        val isContainRewardPoint = isContainTw && AppConfig2.rewardPointEnabled.value
        val rewardPointNode = sidebarAdapter.items?.any { it is RewardNode } == true
        val rewardPointNodeExist =
            (isContainRewardPoint == rewardPointNode)

        // When both rows match the settings, the list is rebuilt only if the shared sidebar status
        // flag is set. The flag is then cleared, so later resumes skip the rebuild until something
        // sets it again.
        if (cyteRoNodeExist && rewardPointNodeExist) {
            if (SidebarStatusFactory.provide().isEnabled()) {
                viewModel.sidebarRepo.reset()
                // Items are built before loadSidebar, the same order used in onViewCreated.
                viewModel.buildSidebarItems(isMultiLanguageEnabled(), isMultiCurrencyEnabled())
                viewModel.loadSidebar()
                SidebarStatusFactory.provide().setEnabled(false)
            }
        } else {
            // The sidebar items no longer match the shop settings, so rebuild them
            viewModel.reloadSidebar(isMultiLanguageEnabled(), isMultiCurrencyEnabled())
        }

        // Closes the drawer on every resume, including when the list was rebuilt.
        closeDrawer()
    }

    /**
     * Does nothing when the hosting context is not an NyBaseDrawerActivity, for example when the
     * fragment is detached and the context is null.
     */
    fun closeDrawer() {
        val activity = context as? NyBaseDrawerActivity? ?: return
        activity.closeDrawer()
    }

    override fun onStart() {
        super.onStart()

        // Listeners are set again on every start. Each one refers to this fragment and its view
        // model.
        sidebarAdapter.apply {
            this.sidebarLoaderListener = SidebarLoadCallback(this@NavigationPageFragment)
            this.expandListener = object : SidebarAdapter.ExpandListener {
                override fun onCompleted() {

                }

                // The view model inserts nextList after the parent row at the given level. Then
                // the new rows are announced as inserted, and every row from the parent to the end
                // is rebound.
                override fun addPromoNodes(
                    position: Int,
                    parentSidebar: PromotionTreeNode,
                    nextList: List<PromotionTreeNode>,
                    level: Int
                ) {
                    viewModel.expandNavigationItem(position, level,nextList)

                    // Example: position 3 with 4 children inserts rows 4 to 7. If itemCount is
                    // then 20, the next call rebinds rows 3 to 19, which is 17 rows.
                    sidebarAdapter.notifyItemRangeInserted(position + 1, nextList.size)

                    sidebarAdapter.notifyItemRangeChanged(
                        position,
                        sidebarAdapter.itemCount - position
                    )

                }

                // Marks the parent as collapsed and deletes the itemCount rows right after it. The
                // view model's list is changed directly, not replaced.
                override fun removePromoNodes(position: Int, itemCount: Int) {
                    viewModel.navigationItems.value?.get(position)?.expend = false
                    // Removing at position + 1 each time works because every removal shifts the
                    // following rows left. Example: position 2 and itemCount 3 calls removeAt(3)
                    // three times, dropping the original rows 3, 4 and 5.
                    for (i in 0 until itemCount) {
                        viewModel.navigationItems.value?.removeAt(position + 1)
                    }

                    sidebarAdapter.notifyItemRangeRemoved(position + 1, itemCount)

                    sidebarAdapter.notifyItemRangeChanged(
                        position,
                        sidebarAdapter.itemCount - position
                    )
                }
            }

            this.onItemClickListener = object : SidebarAdapter.ItemClickListener {

                // Sends the row's analytics event under the sidebar category string, passing null
                // as the fifth argument.
                override fun setFaTracker(
                    screenName: String?,
                    action: String?,
                    label: String?,
                    url: String?
                ) {
                    AnalyticsTracker.instance
                        .trackEvent(
                            screenName,
                            action,
                            label,
                            getString(R.string.fa_sidebar),
                            null,
                            url
                        )
                }

                // Dispatches one tap. The order is: store the tap, show the mask for navigating
                // items, update the highlight, then act on the name.
                override fun onClick(
                    position: Int,
                    navigateName: String,
                    bundle: Bundle?
                ) {

                    // A missing bundle becomes an empty one, so extras and arguments passed on
                    // below are never null.
                    val itemBundle = bundle ?: Bundle()

                    with(navigationParams) {
                        this.navigateName = navigateName
                        this.bundle = itemBundle
                        this.position = position
                    }

                    // These five names open dialogs, share sheets or nothing at all instead of a
                    // new screen, so only other names show the activity's noSideBarMask.
                    if (navigateName != "NonNavigation" &&
                        navigateName != "ShareDialog" &&
                        navigateName != "BarcodeDialog" &&
                        navigateName != "ShareWithBadge" &&
                        navigateName != "EInvoiceCarrierDialog") {

                        val activity = context as? NyBaseDrawerActivity?
                        activity?.noSideBarMask?.visibility = View.VISIBLE
                    }

                    val actionName = navigationParams.navigateName
                    val argument = navigationParams.bundle ?: Bundle()
                    val currentPosition = navigationParams.position

                    // Only leaf rows (no nextList) become the selected row. Tapping a parent that
                    // expands or collapses leaves the highlight where it was.
                    if (sidebarAdapter.items[currentPosition].nextList
                            .isNullOrEmpty()
                    ) {
                        // selectedPosition is stored on SidebarAdapter itself, not on this adapter
                        // instance, and onStop copies it into SidebarScrollState.
                        SidebarAdapter.selectedPosition = currentPosition
                        sidebarAdapter.notifyDataSetChanged()
                    }

                    // Branches are checked from top to bottom, and the first one equal to
                    // actionName wins. Several branches pass a fresh empty Bundle instead of the
                    // row's argument.
                    when (actionName) {
                        // With a null icon provider this branch value is null, so it can never
                        // equal the non-null actionName.
                        ServiceLocator.getIconProvider()?.iconName -> {
                            ServiceLocator.getIconProvider()?.let {
                                navigateToFragment(
                                    Bundle(),
                                    it.iconName
                                )
                            }
                        }

                        ServiceLocator.getCouponProvider().couponListName() -> {
                            navigateToFragment(
                                Bundle(),
                                ServiceLocator.getCouponProvider().couponListName()
                            )
                        }

                        NotifyTabFragment::class.java.name -> {
                            navigateToFragment(
                                Bundle(),
                                NotifyTabFragment::class.java.name
                            )
                        }

                        TelreMexHistoryFragment::class.java.name -> {
                            navigateToFragment(
                                Bundle(),
                                TelreMexHistoryFragment::class.java.name
                            )
                        }

                        InviteCodeFragment::class.java.name -> {
                            navigateToFragment(
                                Bundle(),
                                InviteCodeFragment::class.java.name
                            )
                        }

                        // The row's arguments go along as the activity's extras.
                        ActivityDetailActivity::class.java.name -> {
                            context?.let {
                                val intent =
                                    Intent(context, ActivityDetailActivity::class.java)
                                intent.putExtras(argument)
                                it.startActivity(intent)
                            }
                        }

                        "ShareDialog" -> {
                            // Launched on lifecycleScope on the main dispatcher, so the share
                            // action is cancelled if the fragment is destroyed first. It runs
                            // through ShareDialogAction's invoke operator.
                            lifecycleScope.launch(Dispatchers.Main) {
                                ShareDialogAction(this@NavigationPageFragment)()
                            }
                        }

                        "BarcodeDialog" -> {
                            // The drawer is closed before any dialog is shown.
                            this@NavigationPageFragment.closeDrawer()
                            BarCodeHelper(context).apply {
                                val memberLevel = barCode
                                val memberCard = barCodeType
                                // The member barcode dialog needs both the barcode and its type.
                                // If either is empty, an alert asks the user to log in and fill in
                                // their data.
                                if (memberLevel.isNotEmpty() && memberCard.isNotEmpty()) {
                                    QrCodeImageLoader()
                                        .showBarcodeDialog(activity)
                                } else {
                                    // 沒有資料時透過 dialog 通知
                                    AlertDialogHelper.showAlertDialog(
                                        context, getString(R.string.sidebar_item_member_barcode),
                                        getString(R.string.alertdialog_message_login_and_fill_data), null
                                    )
                                }
                            }
                        }

                        "EInvoiceCarrierDialog" -> {
                            this@NavigationPageFragment.closeDrawer()
                            BarCodeHelper(context).apply {
                                val memberCard = barCodeType
                                // The carrier dialogs need a barcode type. With no carrier number
                                // yet, the edit dialog opens instead of the display dialog.
                                if (memberCard.isNotEmpty()) {
                                    if (getCarrierNumber().equals("")) {
                                        QrCodeImageLoader()
                                            .showCarrierEditDialog(activity, null)
                                    } else {
                                        QrCodeImageLoader()
                                            .showCarrierDialog(activity)
                                    }
                                } else {
                                    // 沒有資料時透過 dialog 通知
                                    AlertDialogHelper.showAlertDialog(
                                        context,
                                        getString(R.string.e_invoice_carrier_title),
                                        getString(R.string.back_in_stock_management_page_login),
                                        null
                                    )
                                }
                            }
                        }

                        WebViewContentActivity::class.java.name -> {
                            context?.let {
                                val intent = Intent(
                                    context,
                                    WebViewContentActivity::class.java
                                )
                                // As with ActivityDetailActivity, the row's arguments become the
                                // web activity's extras.
                                intent.putExtras(argument)
                                it.startActivity(intent)
                            }
                        }

                        "sidebaraddLine" -> {
                            // Runs only while attached to an activity. It needs the stored shop
                            // CRM code to be present, and if that key is missing the tap does
                            // nothing.
                            activity?.let {
                                val preferences =
                                    SharedPrefsHelper(it).sharedPreferences
                                if (preferences.contains("com.torlanix.shop.onlineCRMCode")
                                ) {
                                    // The stored code is appended to a fixed URL prefix. If the
                                    // stored value is null, getString's empty default is used.
                                    val value = "https://line.naver.jp/ti/p/" +
                                        preferences.getString(
                                            "com.torlanix.shop.onlineCRMCode",
                                            ""
                                        )
                                    ExternalUrlLauncher(value)
                                        .navigate(context)
                                }
                            }
                        }

                        LocationRefereeListFragment::class.java.name -> {
                            this@NavigationPageFragment.closeDrawer()
                            // The load runs in viewModelScope, so it keeps going after the drawer
                            // closes and outlives the fragment's view.
                            viewModel.viewModelScope.launch {
                                RefereeProfileLoader(
                                    logErrors = true,
                                    viewModel = viewModel
                                ).load()
                            }
                        }

                        "ShareWithBadge" -> {
                            this@NavigationPageFragment.closeDrawer()
                            ShareQrCodeDialog(requireActivity()).show()
                        }

                        "CustomSidebar" -> {
                            // The target comes from the row's arguments. An empty or missing URL
                            // makes the tap do nothing, and so does having no registered resolver.
                            val customUrl =
                                argument.getString("com.torlanix.cms.customlinkurl")
                                    .orEmpty()
                            if (customUrl.isNotEmpty()) {
                                val resolver = DeepLinkRegistry.resolver
                                if (resolver != null) {
                                    // A registered deep-link action takes priority. After that, a
                                    // URL that UrlValidator accepts opens through UrlNavigator,
                                    // and anything else goes to DialogUtils.openUrl with false.
                                    val action = resolver.resolve(customUrl)
                                    if (action != null) {
                                        action.navigate(context)
                                    } else if (UrlValidator.isValid(customUrl)) {
                                        // The cast assumes the host context is a FragmentActivity.
                                        // It throws a ClassCastException otherwise.
                                        UrlNavigator.open(context as FragmentActivity, customUrl)
                                    } else {
                                        DialogUtils.openUrl(context, customUrl, false)
                                    }
                                }
                            }
                        }

                        "NonNavigation" -> {
                            SidebarHelper.onNonNavigation()
                        }

                        else -> navigateToFragment(argument, actionName)
                    }
                }

            }

        }

    }

    override fun onStop() {
        super.onStop()
        // Saves the list state for a later restore: the expanded rows, the first visible row, and
        // that row's top offset in pixels. For example, a first row scrolled 30 px above the top
        // is saved as -30.
        SidebarScrollState.apply {
            expandedPositions = sidebarAdapter.expandedPositions
            firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition()
            val position: View? = linearLayoutManager.findViewByPosition(linearLayoutManager.findFirstVisibleItemPosition())
            // Uses 0 when the first visible view cannot be found, for example when the list is
            // empty and the position is NO_POSITION.
            firstVisibleOffset = position?.top ?: 0

            // A negative value means no row is selected, so the earlier saved selection is kept
            // instead of being overwritten.
            if (SidebarAdapter.selectedPosition >= 0) {
                selectedPosition = SidebarAdapter.selectedPosition
            }
        }
    }

    /**
     * Maps a navigation name to an object that can navigate, then runs it against the host
     * activity. Names with no branch map to null and do nothing. A detached fragment returns early
     * before any mapping.
     */
    fun navigateToFragment(arguments: Bundle?, name: String?) {
        val activity = this.activity ?: return
        // The first matching branch wins, so the provider-supplied names further down only match
        // when they differ from every class name above them. Several branches ignore arguments and
        // open their target without them.
        val crossPlatformActionBuilder = when (name) {
            TelreMexFragment::class.java.name -> {
                RouteAction(
                    Router.buildRouteMeta("com.torlanix.base.router.args.TelreMexFragment", arguments)
                )
            }

            SettingsFragment::class.java.name -> {
                FragmentIntentBuilder
                    .of(SettingsFragment::class.java)
                    .apply { bundle = arguments }
            }
            FanPageWebFragment::class.java.name -> {
                DialogUtils.fragmentAction(FanPageWebFragment::class.java, arguments)
            }

            FanPageFragment::class.java.name -> {
                FragmentIntentBuilder
                    .of(FanPageFragment::class.java)
                    .apply { bundle = arguments }
            }

            RewardPointListFragment::class.java.name -> {
                FragmentIntentBuilder
                    .of(RewardPointListFragment::class.java)
                    .apply { bundle = arguments }
            }

            "CouponListDestinationStore" -> {
                // Opens the coupon list filtered to CouponType.Store. The provider's coupon list
                // name below opens the same page with CouponType.All.
                val couponListRouter = CouponListRouter(requireContext())
                val couponList: CouponListPage = CouponListPage.CouponList
                val couponTypeStore: CouponType = CouponType.Store
                val action = couponListRouter.createRouteMeta(couponList, couponTypeStore)
                RouteAction(action)
            }

            "com.torlanix.pelsato.newlocation.O2OLocationListFragment" -> {
                // The arguments for this screen are built from the configured shop id, and the
                // arguments passed in are ignored.
                val shopId = AppConfig2.getShopId()
                RouteAction(
                    Router.buildRouteMeta(
                        "com.torlanix.base.router.args.O2OLocationListFragment",
                        O2OLocationListFragmentArgs(shopId)
                            .toBundle()
                    )
                )
            }

            BrivaNorFragmentV3::class.java.name -> {
                RouteAction(Router.buildRouteMeta("com.torlanix.base.router.args.BrivaNorFragmentEntryV3"))
            }

            TraceTelreMexFragment::class.java.name -> {
                DialogUtils.traceListAction()
            }

            NotifyTabFragment::class.java.name -> {
                DialogUtils.notifyAction(NotifyType.NormalMessage)
            }

            TelreMexHistoryFragment::class.java.name -> {
                DialogUtils.browsingHistoryAction()
            }

            InviteCodeFragment::class.java.name -> {
                RouteAction(Router.buildRouteMeta("com.torlanix.base.router.args.InviteCodeFragment"))
            }

            ShopInformationTabFragment::class.java.name -> {
                FragmentIntentBuilder
                    .of(ShopInformationTabFragment::class.java)
                    .apply { bundle = arguments }
            }

            // Provider names are read on every call, so the value they are compared with is
            // whatever the provider returns at that moment.
            ServiceLocator.hotSaleRankingProvider.value.hotSaleRankingName() -> {
                RouteAction(hotSaleRankingRoute())
            }

            ServiceLocator.getCouponProvider().couponListName() -> {
                val couponListRouter = CouponListRouter(requireContext())
                val couponList: CouponListPage = CouponListPage.CouponList
                val couponTypeAll: CouponType = CouponType.All
                val couponEnterRoutePageAction =
                    couponListRouter.createRouteMeta(couponList, couponTypeAll)

                RouteAction(couponEnterRoutePageAction)
            }

            ServiceLocator.getIconProvider().iconName -> {
                AppRestarter.restartAction()
            }

            // Builds a URI route from the info module list scheme string and carries the caller's
            // arguments as extras.
            ServiceLocator.infoModuleProvider.value.infoModuleName() -> {
                UriRoute.RouteBuilder(
                    AppRestarter.appContext.getString(R.string.scheme_infomodule_list)
                ).extras(arguments).build()
            }

            SwitchLangFragment::class.java.name -> {
                FragmentIntentBuilder
                    .of(SwitchLangFragment::class.java)
                    .apply { bundle = arguments }
            }

            SwitchCurrencyFragment::class.java.name -> {
                FragmentIntentBuilder
                    .of(SwitchCurrencyFragment::class.java)
                    .apply { bundle = arguments }
            }

            // Unlike the other FragmentIntentBuilder branches, no bundle is attached here.
            IxroRixListFragment::class.java.name -> {
                FragmentIntentBuilder
                    .of(IxroRixListFragment::class.java)
            }

            else -> null
        }
        // A null result from the mapping above means an unknown name, and nothing happens.
        crossPlatformActionBuilder?.navigate(activity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Removes the start inset beside the navigation icon and keeps the current end inset. The
        // casts below assume the host is a NavigationPageActivity.
        binding.root.requireViewById<Toolbar>(
            R.id.activity_main_toolbar
        ).apply {
            setContentInsetStartWithNavigation(0)
            setContentInsetsRelative(0, contentInsetEnd)

            (activity as NavigationPageActivity).setSupportActionBar(
                this
            )

            // The back icon is drawn from an icon string resource in the theme's icon color, with
            // the default sub theme color as fallback.
            navigationIcon =
                IconDrawableFactory.getIconDrawable(
                    this@NavigationPageFragment.context,
                    iconRes = R.string.icon_common_back,
                    color = ThemeManager.getInstance()
                        .getThemeColor(
                            StringChecks.iconColorKey(),
                            R.color.default_sub_theme_color
                        )
                )

            setTitleTextColor(
                ThemeManager.getInstance()
                    .getThemeColor(
                        StringChecks.titleColorKey(),
                        R.color.default_sub_theme_color
                    )
            )

            setBackgroundColor(
                ThemeManager.getInstance()
                    .getThemeColor(
                        StringChecks.backgroundColorKey(),
                        R.color.default_main_theme_color
                    )
            )

            (activity as NavigationPageActivity).setActionBarWithCustomViewMatchParent(sideBarView)

            // The navigation icon sends the click through the activity's back dispatcher, so
            // registered back callbacks still run.
            setNavigationOnClickListener {
                this@NavigationPageFragment.activity?.onBackPressedDispatcher?.onBackPressed()
            }

            // Inside this apply, id resolves to the Toolbar's id, since Bundle has none. The
            // toolbar's top is constrained to the parent's top with the given margin, for example
            // 48 px when the key holds 48.
            arguments?.apply {
                if (containsKey("bundle.key.top.padding")) {
                    val topPadding = getInt("bundle.key.top.padding", 0)
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(binding.rootView)
                    constraintSet.connect(
                        id, ConstraintSet.TOP,
                        ConstraintSet.PARENT_ID, ConstraintSet.TOP, topPadding
                    )
                    constraintSet.applyTo(binding.rootView)
                }
            }
        }

        val imageAllList: ImageView = binding.imageView
        val recyclerView: RecyclerView =
            binding.recyclerView.apply {
                // The layout manager is kept in a field because onStop reads it to save the first
                // visible position.
                linearLayoutManager = LinearLayoutManager(context)
                layoutManager = linearLayoutManager
                adapter = sidebarAdapter
                // The scroll listener also gets the back-to-top image so it can react to
                // scrolling. The same image's click handler, set below, scrolls the list back up.
                addOnScrollListener(SidebarScrollListener(this@NavigationPageFragment, imageAllList))
            }

        binding.imageView.apply {
            setOnClickListener(ScrollTopClickListener(this@NavigationPageFragment, 1))
        }

        sideBarView.apply {
            setWalletItemClickListener(WalletItemClickCallback(this@NavigationPageFragment))
        }

        // Every observer is bound to viewLifecycleOwner, so observers from an earlier view are
        // removed and none are registered twice after the view is recreated.
        viewModel.navigationItems.observe(viewLifecycleOwner, SidebarItemsObserver(this@NavigationPageFragment))
        viewModel.memberInfo.observe(viewLifecycleOwner, MemberInfoObserver(this@NavigationPageFragment))

        viewModel.walletInfo.observe(viewLifecycleOwner, WalletInfoObserver(this@NavigationPageFragment))
        viewModel.refereeInfo.observe(viewLifecycleOwner, RefereeInfoConsumer(this@NavigationPageFragment))

        viewModel.loadingState.observe(viewLifecycleOwner, LoadingStateObserver(this@NavigationPageFragment))
        viewModel.shareEvent.observe(viewLifecycleOwner, ShareEventObserver(this@NavigationPageFragment))

        viewModel.scrollPosition.observe(viewLifecycleOwner, ScrollPositionObserver(this@NavigationPageFragment))
        viewModel.errorEvent.observe(viewLifecycleOwner, ErrorEventObserver(this@NavigationPageFragment))

        viewModel.loginState.observe(viewLifecycleOwner, LoginStateObserver(this@NavigationPageFragment))
        viewModel.customUiData.observe(viewLifecycleOwner, CustomUiDataObserver(this@NavigationPageFragment))
        // Runs after all observers are registered, so the items and load results reach the new
        // view.
        viewModel.buildSidebarItems(isMultiLanguageEnabled(), isMultiCurrencyEnabled())
        viewModel.loadSidebar()
    }

    companion object {
        /**
         * Constant zero position kept in the companion object.
         */
        const val defaultPosition = 0

        /**
         * 判斷是否支援多幣別
         */
        fun isMultiCurrencyEnabled() =
            LocaleConfig(ProviderHolder.getInstance().provider.providerAppContext)
                .let {
                    // Both conditions are required. Example: currency enabled but only one
                    // currency available gives size 1, which is not greater than 1, so the result
                    // is false.
                    val isEnabled = it.isCurrencyEnabled
                    if (isEnabled) {
                        LocaleHelper.availableCurrencies(it)
                            .size > 1
                    } else {
                        false
                    }
                }

        /**
         * 判斷是否支援多語系
         */
        fun isMultiLanguageEnabled() =
            LocaleConfig(ProviderHolder.getInstance().provider.providerAppContext)
                .let {
                    // As with currencies: the language flag must be on and more than one language
                    // must be available. Two languages give true; a disabled flag gives false
                    // whatever the count.
                    val isEnabled = it.isLanguageEnabled
                    if (isEnabled) {
                        LocaleHelper.availableLanguages(it)
                            .size > 1
                    } else {
                        false
                    }
                }
    }

}
