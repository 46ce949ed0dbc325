/*
 * Builds a two-pane sidebar screen: a left menu panel and a right sub-category panel, both drawn
 * with Compose inside a view-based layout and fed by two view models made from one shared factory.
 * onCreateView connects each LiveData event of both view models to a handler object built with
 * this fragment. It then sets up the toolbar and top-bar view on the hosting
 * NavigationPageActivity, requests the initial card status and sets the Compose content. onResume
 * compares the barcode and e-invoice entries now in the list with the current config, and
 * re-requests card status when they differ or when a shared status flag is set. openLink,
 * onRefereeClick and onNavigationEvent carry out link, referee and menu actions for the screen.
 */
package com.torlanix.navigationpage.multilayer

import action.ActivityConsumer
import alert.AlertDialogHelper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.R
import barcode.BarCodeHelper
import webnavigation.UrlNavigator
import com.torlanix.base.config.AppConfig2
import com.torlanix.base.router.args.LocationRefereeListFragmentArgs
import com.torlanix.data.model.customui.type.CustomUIScreenType
import com.torlanix.data.model.referee.HasRefereeInfo
import com.torlanix.navigationpage.NavigationPageActivity
import com.torlanix.utils.DialogUtils
import com.torlanix.utils.DialogUtils as LinkUtils
import com.torlanix.utils.UrlValidator
import common.R as CommonR
import app.customui.CustomUITopBarView
import databinding.SidebarMultiLayerBinding
import registry.DeepLinkRegistry as DeepLinkResolverHolder
import navigation.RefereeDialogListener
import cytero.cache.CyteRoCache
import locale.LocaleHelperAlias
import model.ItemData
import model.NavigationEvent
import sidebar.model.SidebarUiState
import sidebar.model.SidebarItem
import navigation.MultiLayerNavigationViewModel
import navigation.NavigationRepository as NavigationMenuProvider
import navigation.MultiLayerListGenerator as NavigationMenuSource
import navigation.NavigationViewModelFactory
import navigation.SidebarRefereeInfo
import navigation.SidebarViewModel
import preference.SharedPrefsHelper as NavigationPrefs
import provider.ProviderHolder as AppProvider
import ecarrier.QrCodeImageLoader
import com.torlanix.nineyirouter.Router
import locale.LocaleConfig
import share.ShareLinkHelper
import share.ShareQrCodeDialog
import sidebar.FirstVisibleSidebarStatus
import sidebar.SidebarRepo
import sidebar.SidebarStatusRepository.SidebarStatusFactory
import app.view.util.IconDrawableFactory
import app.view.util.StringChecks
import app.view.util.ThemeManager
import app.navigation.ui.ActionInvoker
import app.navigation.ui.ActivityAttachAction as FragmentActivityResultHandler
import ui.FragmentConfirmHandler
import ui.FragmentSnackBarEventHandler as FragmentHelperProxy
import ui.SidebarLoadingHandler as FragmentIndicatorHandler
import app.navigation.ui.FragmentStringHandler as FragmentLinkHandler
import app.navigation.ui.TrackingEventHandler as FragmentListHandler
import ui.FragmentLoadingHandler
import ui.FragmentOptionHandler
import app.navigation.ui.FragmentDataHandler as FragmentPageLoadHandler
import ui.FragmentProgressHandler
import app.navigation.ui.FragmentRefreshHandler
import app.navigation.ui.BooleanSettingHandler as FragmentSettingsHandler
import ui.FragmentSnackBarEventHandler
import ui.FragmentStatusHandler
import app.navigation.ui.ViewStateHandler as FragmentSuccessHandler
import ui.SidebarErrorHandler as FragmentTabHandler
import ui.SidebarErrorHandler as FragmentWarningHandler
import ui.SidebarCategoryPanel
import ui.SidebarErrorHandler
import ui.SidebarLoadingHandler
import ui.SidebarPanel
import app.wallet.ActionReducer
import wallet.SidebarUiHelper as BackInStockBinding

/**
 * onCreateView casts its activity to NavigationPageActivity twice, so the fragment only works when
 * hosted by that activity; any other host throws a ClassCastException.
 */
class MultiLayerNavigationFragment : Fragment() {

    // 主側邊欄相關
    private val mainViewModel : MultiLayerNavigationViewModel by viewModels {
        // Both view models get the same lazily built factory instance. The factory reads
        // requireContext(), so neither view model may be touched before the fragment is attached.
        dependencies
    }


    // 子類別側邊欄相關
    private val sidebarViewModel : SidebarViewModel by viewModels {
        dependencies
    }

    /**
     * Inflated once, on first access, with the fragment's layoutInflater and kept for the
     * fragment's whole life, so every onCreateView call returns this same root view.
     */
    private val binding: SidebarMultiLayerBinding by lazy {
        SidebarMultiLayerBinding.inflate(layoutInflater)
    }

    private val dependencies: NavigationViewModelFactory by lazy {
        // The application context is passed to the prefs, cache and menu source rather than the
        // activity, so these objects hold no reference to the activity.
        val prefs = NavigationPrefs(requireContext().applicationContext)
        NavigationViewModelFactory(
            SidebarRepo(0),
            CyteRoCache(requireContext().applicationContext),
            prefs,
            NavigationMenuSource(NavigationMenuProvider(requireContext().applicationContext))
        )
    }

    /**
     * Created on first access, which is the listener call in onCreateView. That call happens
     * before the view is handed to setActionBarWithCustomViewMatchParent.
     */
    private val walletView by lazy {
        CustomUITopBarView(requireContext(), CustomUIScreenType.SideBar)
    }

    /**
     * Stays null until onCreateView assigns it, and is replaced with a fresh instance each time
     * the view is created.
     */
    var lifecycleBinder : ActionReducer? = null
    /**
     * The helper is built at construction with this fragment, but create() is called only in
     * onCreateView.
     */
    private val lifecycleBinderFactory = BackInStockBinding(this)


    /**
     * Every observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed
     * and registered again on the next onCreateView without duplicate delivery.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // 側邊欄狀態 observer
        mainViewModel.navigateEvent.observe(viewLifecycleOwner, Observer(FragmentActivityResultHandler(this)))
        mainViewModel.refreshEvent.observe(viewLifecycleOwner, Observer(FragmentRefreshHandler(this)))
        mainViewModel.loadEvent.observe(viewLifecycleOwner, Observer(FragmentPageLoadHandler(this)))
        mainViewModel.linkEvent.observe(viewLifecycleOwner, Observer(FragmentLinkHandler(this)))
        // Unlike the other events, errors go to one shared ActionInvoker instance rather than a
        // handler built with this fragment.
        mainViewModel.errorEvent.observe(viewLifecycleOwner, Observer(ActionInvoker.instance))
        mainViewModel.refereeEvent.observe(viewLifecycleOwner, Observer(FragmentSuccessHandler(this)))

        mainViewModel.selriNorEvent.observe(viewLifecycleOwner, Observer(FragmentLoadingHandler(this)))
        mainViewModel.cardEvent.observe(viewLifecycleOwner, Observer(FragmentSettingsHandler(this)))
        mainViewModel.stateEvent.observe(viewLifecycleOwner, Observer(FragmentListHandler(this)))
        // FragmentTabHandler is an import alias of SidebarErrorHandler, so tab events are handled
        // by the same type as sidebar errors.
        mainViewModel.tabEvent.observe(viewLifecycleOwner, Observer(FragmentTabHandler(this)))

        // 子類別側邊欄
        sidebarViewModel.loadingEvent.observe(viewLifecycleOwner, Observer(SidebarLoadingHandler(this)))
        sidebarViewModel.errorEvent.observe(viewLifecycleOwner, Observer(SidebarErrorHandler(this)))
        sidebarViewModel.confirmEvent.observe(viewLifecycleOwner, Observer(FragmentConfirmHandler(this)))
        sidebarViewModel.optionEvent.observe(viewLifecycleOwner, Observer(FragmentOptionHandler(this)))
        sidebarViewModel.progressEvent.observe(viewLifecycleOwner, Observer(FragmentProgressHandler(this)))
        sidebarViewModel.statusEvent.observe(viewLifecycleOwner, Observer(FragmentStatusHandler(this)))
        // FragmentWarningHandler also aliases SidebarErrorHandler, which makes three events in
        // this method go to that handler type.
        sidebarViewModel.warningEvent.observe(viewLifecycleOwner, Observer(FragmentWarningHandler(this)))
        // FragmentIndicatorHandler aliases SidebarLoadingHandler, the same type that handles
        // sidebarViewModel.loadingEvent above.
        sidebarViewModel.indicatorEvent.observe(viewLifecycleOwner, Observer(FragmentIndicatorHandler(this)))

        // 初始化 lifecycle binder
        lifecycleBinder = lifecycleBinderFactory.create().also { it.observeState(viewLifecycleOwner) }

        walletView.setWalletItemClickListener(FragmentSnackBarEventHandler(this))

        binding.sidebarFrequentlyUsedItem.apply {
            // FragmentHelperProxy aliases FragmentSnackBarEventHandler, so frequently-used item
            // clicks are handled like top-bar wallet clicks.
            setOnWalletItemClick(FragmentHelperProxy(this@MultiLayerNavigationFragment))
        }

        // requireViewById throws if the layout has no view with this id.
        val toolbar: Toolbar = binding.root.requireViewById(R.id.activity_main_toolbar)
        toolbar.setContentInsetStartWithNavigation(0)
        // Clears the start inset and keeps the current end inset, so the navigation icon sits
        // flush with the start edge.
        toolbar.setContentInsetsRelative(0, toolbar.contentInsetEnd)
        (activity as NavigationPageActivity).setSupportActionBar(toolbar)

        // Each theme colour falls back to the given default resource when its key has no value in
        // the theme.
        toolbar.navigationIcon = IconDrawableFactory.createStateDrawable(
            toolbar.context,
            CommonR.drawable.icon_common_back,
            iconColor = ThemeManager.getInstance()
                .getThemeColor(StringChecks.iconColorKey(), CommonR.color.default_sub_theme_color)

        )
        toolbar.setTitleTextColor(
            ThemeManager.getInstance()
                .getThemeColor(StringChecks.titleColorKey(), CommonR.color.default_sub_theme_color)
        )
        toolbar.setBackgroundColor(
            ThemeManager.getInstance()
                .getThemeColor(StringChecks.backgroundColorKey(), CommonR.color.default_main_theme_color)
        )
        (activity as NavigationPageActivity).setActionBarWithCustomViewMatchParent(walletView)

        // The back arrow hands off to the activity's normal back handling rather than popping this
        // fragment directly.
        toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        // Initial status request. Arguments are the e-invoice flag first and the member-card flag
        // second, in the same order onResume uses.
        mainViewModel.updateCardStatus(
            hasMultipleEInvoiceCarriers(),
            hasMultipleMemberCards()
        )

        // Disposes the composition with the view tree's lifecycle, so it ends together with the
        // observers registered above.
        binding.sidebarComposeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )

        binding.sidebarComposeView.setContent {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start
            ) {
                // 選單項目列表
                val sidebarUiStateLiveData = mainViewModel.sidebarUiState.observeAsState()
                val savedStatus = mainViewModel.repo.firstVisibleStatus
                // The size is read from the LiveData's current value, not from the observed state.
                // A null state or null list gives 0, which forces the reset below.
                val itemCount = mainViewModel.sidebarUiState.value?.items?.size ?: 0
                // 記錄的第一個可見項目不在目前項目範圍內時從頭顯示
                val firstVisibleSidebarStatus =
                    if (0 <= savedStatus.index && savedStatus.index < itemCount) savedStatus else FirstVisibleSidebarStatus(0, 0)
                SidebarPanel(
                    firstVisibleSidebarStatus,
                    sidebarUiStateLiveData.value ?: SidebarUiState(0),
                    Modifier
                        .weight(0.28f)
                        .fillMaxHeight(),
                    SidebarMainActions(mainViewModel),
                    SidebarSubActions(mainViewModel)
                )
                SidebarCategoryPanel(
                    sidebarViewModel.sidebarState.observeAsState(),
                    sidebarViewModel.sidebarData.observeAsState(),
                    SidebarSelectionActions(sidebarViewModel),
                    SidebarDetailActions(sidebarViewModel),
                    SidebarSearchActions(sidebarViewModel),
                    Modifier.weight(0.72f),
                )
            }
        }

        return binding.root
    }

    /**
     * The first branch runs when either the member barcode entry or the e-invoice barcode entry is
     * present while its feature is off, or absent while it is on. The second branch runs only when
     * the first does not and the shared status is enabled.
     */
    override fun onResume() {
        super.onResume()
        // 條碼項目的顯示與目前設定不一致時重新載入側邊欄
        when {
            (
                (AppConfig2.isBarcodeFeatureEnabled() && AppConfig2.isMemberCardEnabled()) !=
                    (
                        mainViewModel.sidebarUiState.value
                            ?.items
                            ?.any {
                                // The item counts as present only if it is an Entry whose data is
                                // a Navigation item with the SelriNor event. A null UI state
                                // counts as absent, so an enabled feature with no list yet also
                                // triggers a reload.
                                it is SidebarItem.Entry &&
                                    it.data.let { data -> data is ItemData.Navigation && data.event == NavigationEvent.SelriNor }
                            } ?: false
                        )
                ) || (
                (AppConfig2.isEInvoiceEnabled() && AppConfig2.eInvoiceCarrierFlag.value) !=
                    (
                        mainViewModel.sidebarUiState.value
                            ?.items
                            ?.any {
                                // Same test as above for the e-invoice entry. A null UI state also
                                // counts as absent here.
                                it is SidebarItem.Entry && it.data.let { data -> data is ItemData.Navigation && data.event == NavigationEvent.EInvoiceBarCode }
                            } ?: false
                        )
                ) -> {
                // Both flags are computed before the shared status is cleared, and the view model
                // then gets them in e-invoice, member-card order.
                val hasMultipleEInvoiceCarriers = hasMultipleEInvoiceCarriers()
                val hasMultipleMemberCards = hasMultipleMemberCards()
                SidebarStatusFactory.provide().clear()
                mainViewModel.updateCardStatus(
                    hasMultipleEInvoiceCarriers,
                    hasMultipleMemberCards
                )
            }
            SidebarStatusFactory.provide().isEnabled() -> {
                // The current items are emptied before fresh card status is requested. The shared
                // flag is reset afterwards, so this branch runs once each time the flag is set.
                mainViewModel.updateItems(emptyList(), null)
                mainViewModel.updateCardStatus(
                    hasMultipleEInvoiceCarriers(),
                    hasMultipleMemberCards()
                )
                SidebarStatusFactory.provide().setEnabled(false)
            }
        }
    }

    /**
     * Does nothing when no resolver is registered. Otherwise a resolved action wins, then a URL
     * that passes UrlValidator, and any other string goes to LinkUtils.openUrl with false.
     */
    fun openLink(url: String) {
        val registry = DeepLinkResolverHolder.resolver
        if (registry != null) {
            val action: ActivityConsumer? = registry.resolve(url)
            if (action != null) {
                // The activity is passed as is and may be null if the fragment is detached.
                action.accept(activity)
            } else if (UrlValidator.isValid(url)) {
                UrlNavigator.open(activity, url)
            } else {
                LinkUtils.openUrl(context, url, false)
            }
        }
    }

    /**
     * With a referee set, a dialog appears only when locationName is non-null. Without one, the
     * referee location list opens instead.
     */
    fun onRefereeClick(info: SidebarRefereeInfo) {
        if (info.refereeInfo.isHasRefereeMan) {
            var title = AppConfig2.getRefereeTitle()
            // A blank configured title, including one made only of spaces, is replaced by the
            // local referee string.
            if (title.isBlank()) {
                title = getString(R.string.referee)
            }
            val refereeInfo: HasRefereeInfo = info.refereeInfo
            val locationName = refereeInfo.locationName
            if (locationName != null) {
                val template = if (refereeInfo.isRefereeManBindFromGuid) {
                    getString(R.string.setting_referee_msg4)
                } else {
                    getString(R.string.setting_referee_msg2)
                }
                // The template gets the location name as its first argument and the referee name
                // as its second.
                val message = String.format(template, locationName, refereeInfo.name)
                DialogUtils.showAlertDialog(context, RefereeDialogListener(), null, title, message, null, null)
            }
        } else {
            // Routes by class name with a bundle that carries isBindMan.
            Router.build(
                "com.torlanix.base.router.args.LocationRefereeListFragment",
                LocationRefereeListFragmentArgs(info.isBindMan).toBundle(),
                4
            ).navigate(context, null)
        }
    }

    /**
     * Events not listed here are ignored.
     */
    fun onNavigationEvent(event: NavigationEvent) {
        when (event) {
            NavigationEvent.ShareAppWithQRCode -> ShareQrCodeDialog(requireActivity()).show()
            NavigationEvent.ShareApp -> {
                // The link is handed to the view model rather than shared from here.
                val link = ShareLinkHelper.Builder(requireContext()).createLink()
                mainViewModel.shareAppLink(link)
            }
            NavigationEvent.SelriNor -> {
                val barCodeHelper = BarCodeHelper(requireContext())
                // The member barcode dialog needs both a stored code and a code type. If either is
                // empty, the user sees the login-and-fill-data alert instead.
                if (barCodeHelper.getBarCode().isNotEmpty() && barCodeHelper.getBarCodeType().isNotEmpty()) {
                    QrCodeImageLoader().showBarcodeDialog(requireActivity())
                } else {
                    AlertDialogHelper.show(
                        requireContext(),
                        getString(R.string.sidebar_item_member_barcode),
                        getString(R.string.alertdialog_message_login_and_fill_data),
                        null
                    )
                }
            }
            NavigationEvent.EInvoiceBarCode -> {
                val barCodeHelper = BarCodeHelper(requireContext())
                // Only a code type is needed here. An empty carrier number opens the edit dialog,
                // and any other value shows the carrier dialog.
                if (barCodeHelper.getBarCodeType().isNotEmpty()) {
                    if (barCodeHelper.getCarrierNumber() == "") {
                        QrCodeImageLoader().showCarrierEditDialog(requireActivity(), null)
                    } else {
                        QrCodeImageLoader().showCarrierDialog(requireActivity())
                    }
                } else {
                    AlertDialogHelper.show(
                        requireContext(),
                        getString(R.string.e_invoice_carrier_title),
                        getString(R.string.back_in_stock_management_page_login),
                        null
                    )
                }
            }
            else -> {}
        }
    }

    private fun hasMultipleMemberCards(): Boolean {
        val config = LocaleConfig(AppProvider.getInstance().provider.getProviderAppContext())
        // True only when member cards are enabled and there are at least two, so a single card
        // gives false.
        return config.isMemberCardEnabled && LocaleHelperAlias.getMemberCards(config).size > 1
    }

    private fun hasMultipleEInvoiceCarriers(): Boolean {
        val config = LocaleConfig(AppProvider.getInstance().provider.getProviderAppContext())
        // Same rule for carriers: the feature must be enabled and at least two carriers must
        // exist.
        return config.isEInvoiceCarrierEnabled() && LocaleHelperAlias.getEInvoiceCarriers(config).size > 1
    }
}
